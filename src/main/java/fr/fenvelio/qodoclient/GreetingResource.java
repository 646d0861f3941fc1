/*
 * Exposes GET /protected, open only to authenticated callers with role user11. It calls the
 * downstream client and prints the caller's roles, credentials and JWT "roles" claim to standard
 * output. It returns the downstream text behind a fixed prefix.
 */
package fr.fenvelio.qodoclient;

import io.quarkus.security.Authenticated;
import io.quarkus.security.identity.SecurityIdentity;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.eclipse.microprofile.jwt.JsonWebToken;
import org.eclipse.microprofile.rest.client.inject.RestClient;

@Path("/protected")
@Authenticated
public class GreetingResource {

    @Inject
    SecurityIdentity securityIdentity;
    @Inject
    JsonWebToken jsonWebToken;

    @Inject
    @RestClient
    RestClientWithTokenPropagationFilter restClientWithTokenPropagationFilter;

    @RolesAllowed({ "user11" })
    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public String hello() {
        // The client forwards the incoming access token, so the downstream call is made as the
        // same user.
        String response = restClientWithTokenPropagationFilter.getOIDC();

        System.out.println("Roles: " + securityIdentity.getRoles());
        System.out.println("Credentials: " + securityIdentity.getCredentials());
        System.out.println("JWT Roles: " + jsonWebToken.getClaim("roles"));

        return "Frontend asked the backend --> " + response.toString();
    }
}
