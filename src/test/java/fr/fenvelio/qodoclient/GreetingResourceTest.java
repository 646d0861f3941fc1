/*
 * Starts the application under Quarkus test and checks that calling /protected with a user's
 * bearer token returns 200 and a message naming alice for alice, but 403 for bob; each token is
 * fetched from the configured OIDC server's token endpoint by password grant.
 */
package fr.fenvelio.qodoclient;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;

import io.quarkus.test.junit.QuarkusTest;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.junit.jupiter.api.Test;

@QuarkusTest
class GreetingResourceTest {

    @ConfigProperty(name = "quarkus.oidc.auth-server-url")
    String authServerUrl;

    @Test
    void protectedAsksTheBackendWithTheCallersToken() {
        given().auth().oauth2(token("alice")).get("/protected").then().statusCode(200)
                .body(startsWith("Frontend asked the backend --> "), containsString("alice"));
        given().auth().oauth2(token("bob")).get("/protected").then().statusCode(403);
    }

    String token(String username) {
        // Only username and client id are sent, with no password or secret, so the server must
        // issue the token from these alone.
        return given().formParam("grant_type", "password").formParam("username", username)
                .formParam("client_id", "quarkus-app").post(authServerUrl + "/token").path("access_token");
    }
}
