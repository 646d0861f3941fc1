/*
 * Declares a REST client whose single call, GET /oidc on localhost:8080, returns plain text.
 * @AccessToken makes Quarkus attach the current access token as a bearer header.
 */
package fr.fenvelio.qodoclient;

import io.quarkus.oidc.token.propagation.AccessToken;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.eclipse.microprofile.rest.client.inject.RegisterRestClient;

@RegisterRestClient(baseUri="http://localhost:8080")
@AccessToken
@Path("/")
public interface RestClientWithTokenPropagationFilter {

    @GET
    @Produces(MediaType.TEXT_PLAIN)
    @Path("/oidc")
    String getOIDC();
}
