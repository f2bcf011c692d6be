/*
 * Serves the three user calls as JSON HTTP endpoints: DELETE and GET on /v3/users/{id}, and POST
 * on /v3/users. Each handler fills a request message from the path and query parameters or from
 * the request body. It derives a per-request stub from the incoming headers and makes an async
 * gRPC call whose observer later resumes the suspended JAX-RS response. If anything fails while
 * the request is prepared, the error goes through the observer and no call is made.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import com.fullcontact.rpc.jersey.HttpHeaderInterceptors;
import com.fullcontact.rpc.jersey.JerseyUnaryObserver;
import com.fullcontact.rpc.jersey.RequestParser;

import java.io.IOException;

import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.container.AsyncResponse;
import javax.ws.rs.container.Suspended;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.HttpHeaders;
import javax.ws.rs.core.UriInfo;

@Produces("application/json; charset=UTF-8")
@Consumes("application/json; charset=UTF-8")
@Path("/")
public class UserServiceV3GrpcJerseyResource {
    /**
     * Shared by all requests. Handlers copy it into a local and work only on that copy, because
     * withInterceptors returns a new stub rather than changing this one.
     */
    private UserServiceV3Grpc.UserServiceV3Stub stub;

    public UserServiceV3GrpcJerseyResource(UserServiceV3Grpc.UserServiceV3Stub stub) {
        this.stub = stub;
    }

    @DELETE
    @Path("/v3/users/{id}")
    public void DeleteUserV3_DELETE_0(
        @PathParam("id") String id,
        @Context final UriInfo uriInfo,
        @Context final HttpHeaders headers,
        @Suspended final AsyncResponse asyncResponse) throws IOException {
        // The same interceptor instance is given to both the observer and the outgoing stub, so
        // both work from one object per request.
        HttpHeaderInterceptors.HttpHeaderClientInterceptor interceptor = HttpHeaderInterceptors.clientInterceptor(headers);
        JerseyUnaryObserver<DeleteUserResponseV3> observer = new JerseyUnaryObserver<>(asyncResponse, interceptor);
        DeleteUserRequestV3.Builder r = DeleteUserRequestV3.newBuilder();
        UserServiceV3Grpc.UserServiceV3Stub stub = this.stub;
        try {
            // The stub returned by parseHeaders replaces the local one, and the interceptor is
            // attached afterwards.
            stub = RequestParser.parseHeaders(headers, stub);
            stub = stub.withInterceptors(interceptor);
            // Query parameters are parsed first and the path id is set afterwards, so the path
            // value is applied last.
            RequestParser.parseQueryParams(uriInfo, r);    
            RequestParser.setFieldSafely(r, "id", id);
        } catch (Exception e) {
            // The failure is reported through the observer, which completes the suspended
            // response. The return ensures that the gRPC call is never sent.
            observer.onError(e);
            return;
        }
        // Returns at once. The HTTP response is written later, when the observer receives the
        // result or error.
        stub.deleteUserV3(r.build(), observer);
    }

    @GET
    @Path("/v3/users/{id}")
    public void GetUserV3_GET_0(
        @PathParam("id") String id,
        @Context final UriInfo uriInfo,
        @Context final HttpHeaders headers,
        @Suspended final AsyncResponse asyncResponse) throws IOException {
        // Same per-request setup as the delete handler, with GetUserResponseV3 as the observer
        // type.
        HttpHeaderInterceptors.HttpHeaderClientInterceptor interceptor = HttpHeaderInterceptors.clientInterceptor(headers);
        JerseyUnaryObserver<GetUserResponseV3> observer = new JerseyUnaryObserver<>(asyncResponse, interceptor);
        GetUserRequestV3.Builder r = GetUserRequestV3.newBuilder();
        UserServiceV3Grpc.UserServiceV3Stub stub = this.stub;
        try {
            stub = RequestParser.parseHeaders(headers, stub);
            stub = stub.withInterceptors(interceptor);
            RequestParser.parseQueryParams(uriInfo, r);    
            RequestParser.setFieldSafely(r, "id", id);
        } catch (Exception e) {
            observer.onError(e);
            return;
        }
        // Asynchronous, like the delete call. The suspended response stays open until the observer
        // completes it.
        stub.getUserV3(r.build(), observer);
    }

    @POST
    @Path("/v3/users")
    public void PostUserV3_POST_0(
        @Context final UriInfo uriInfo,
        @Context final HttpHeaders headers,
        final String body,
        @Suspended final AsyncResponse asyncResponse) throws IOException {
        HttpHeaderInterceptors.HttpHeaderClientInterceptor interceptor = HttpHeaderInterceptors.clientInterceptor(headers);
        JerseyUnaryObserver<PostUserResponseV3> observer = new JerseyUnaryObserver<>(asyncResponse, interceptor);
        PostUserRequestV3.Builder r = PostUserRequestV3.newBuilder();
        UserServiceV3Grpc.UserServiceV3Stub stub = this.stub;
        try {
            stub = RequestParser.parseHeaders(headers, stub);
            stub = stub.withInterceptors(interceptor);
            // The raw JSON body is parsed into the request builder. Query parameters are not read
            // for this endpoint.
            RequestParser.handleBody("*", r, body);
        } catch (Exception e) {
            observer.onError(e);
            return;
        }
        // Sent only when header and body parsing succeeded.
        stub.postUserV3(r.build(), observer);
    }
}
