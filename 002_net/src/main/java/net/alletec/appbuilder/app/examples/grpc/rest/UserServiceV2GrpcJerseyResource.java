/*
 * Exposes the three user calls as JSON REST endpoints on Jersey, turning each HTTP request into a
 * protobuf request and sending it through an async gRPC stub. Every handler takes the same steps
 * in order: it builds a header interceptor and an observer that completes the suspended
 * AsyncResponse, copies HTTP headers onto the stub and attaches the interceptor. Then it fills the
 * request builder from the path, query or body and starts the call. Any failure while preparing
 * goes to the observer, which answers the HTTP request, so the Java method itself returns nothing.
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
public class UserServiceV2GrpcJerseyResource {
  /**
   * Base stub shared by all requests. Each handler derives a new stub from it, because
   * withInterceptors returns a copy, so per-request headers and interceptors never reach this
   * field.
   */
  private UserServiceV2Grpc.UserServiceV2Stub stub;

  public UserServiceV2GrpcJerseyResource(UserServiceV2Grpc.UserServiceV2Stub stub) {
    this.stub = stub;
  }

  @DELETE
  @Path("/v2/users/{id}")
  public void DeleteUserV2_DELETE_0(@PathParam("id") String id, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Suspended final AsyncResponse asyncResponse) throws IOException {
    // The same interceptor instance is given to the observer and attached to the stub below, so
    // both handle the same call.
    HttpHeaderInterceptors.HttpHeaderClientInterceptor interceptor = HttpHeaderInterceptors.clientInterceptor(headers);
    JerseyUnaryObserver<DeleteUserResponseV2> observer = new JerseyUnaryObserver<>(asyncResponse, interceptor);

    DeleteUserRequestV2.Builder r = DeleteUserRequestV2.newBuilder();

    // Local copy that is replaced step by step; the shared field is not reassigned.
    UserServiceV2Grpc.UserServiceV2Stub stub = this.stub;
    try {
      // Parse headers, add them to stub
      stub = RequestParser.parseHeaders(headers, stub);

      // Add interceptor after headers
      stub = stub.withInterceptors(interceptor);

      // Parse request
      RequestParser.parseQueryParams(uriInfo, r);
      // Set after the query parameters, so the path id replaces any query parameter also named id.
      RequestParser.setFieldSafely(r, "id", id);
    } catch (Exception e) {
      // We can use our observer to send this straight back
      observer.onError(e);
      return;
    }

    // Called outside the try, so errors during the call reach the observer through gRPC, not the
    // catch block.
    stub.deleteUserV2(r.build(), observer);
  }

  @GET
  @Path("/v2/users/{id}")
  public void GetUserV2_GET_0(@PathParam("id") String id, @Context UriInfo uriInfo, @Context HttpHeaders headers, @Suspended final AsyncResponse asyncResponse) throws IOException {
    HttpHeaderInterceptors.HttpHeaderClientInterceptor interceptor = HttpHeaderInterceptors.clientInterceptor(headers);
    JerseyUnaryObserver<GetUserResponseV2> observer = new JerseyUnaryObserver<>(asyncResponse, interceptor);

    GetUserRequestV2.Builder r = GetUserRequestV2.newBuilder();

    UserServiceV2Grpc.UserServiceV2Stub stub = this.stub;
    try {
      // Parse headers, add them to stub
      stub = RequestParser.parseHeaders(headers, stub);

      // Add interceptor after headers
      stub = stub.withInterceptors(interceptor);

      // Parse request
      RequestParser.parseQueryParams(uriInfo, r);
      // Path id set last, so it replaces a query parameter of the same name.
      RequestParser.setFieldSafely(r, "id", id);
    } catch (Exception e) {
      // We can use our observer to send this straight back
      observer.onError(e);
      return;
    }

    stub.getUserV2(r.build(), observer);
  }

  @POST
  @Path("/v2/users")
  public void PostUserV2_POST_0(@Context UriInfo uriInfo, @Context HttpHeaders headers, String body, @Suspended final AsyncResponse asyncResponse) throws IOException {
    HttpHeaderInterceptors.HttpHeaderClientInterceptor interceptor = HttpHeaderInterceptors.clientInterceptor(headers);
    JerseyUnaryObserver<PostUserResponseV2> observer = new JerseyUnaryObserver<>(asyncResponse, interceptor);

    // The JSON body fills the whole request, since "*" maps the entire body to the message; query
    // parameters are not read for this endpoint.
    PostUserRequestV2.Builder r = PostUserRequestV2.newBuilder();

    UserServiceV2Grpc.UserServiceV2Stub stub = this.stub;
    try {
      // Parse headers, add them to stub
      stub = RequestParser.parseHeaders(headers, stub);

      // Add interceptor after headers
      stub = stub.withInterceptors(interceptor);

      // Parse request
      RequestParser.handleBody("*", r, body);
    } catch (Exception e) {
      // We can use our observer to send this straight back
      observer.onError(e);
      return;
    }

    // Sent only after the body parsed; a parse error has already answered through the observer and
    // returned.
    stub.postUserV2(r.build(), observer);
  }

}
