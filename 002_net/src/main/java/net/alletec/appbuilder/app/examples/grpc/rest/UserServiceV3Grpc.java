/*
 * Describes a gRPC service with three unary calls (delete, get and post a user), each defined by a
 * MethodDescriptor that is built lazily under the class lock and then cached. Client stubs of
 * three styles (async observer, blocking and ListenableFuture) open calls on a Channel through
 * those descriptors. Servers extend UserServiceV3ImplBase, whose bindService pairs each descriptor
 * with a MethodHandlers instance that routes incoming requests by integer method id back to the
 * overriding method. The descriptor suppliers tie every descriptor to the service entry in the
 * proto file descriptor from RestServerV3Proto. Each helper must be the only writer of its cache
 * field so that all callers share a single instance.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import net.alletec.shaded.com.google.common.util.concurrent.ListenableFuture;
import net.alletec.shaded.com.google.protobuf.Descriptors;

public final class UserServiceV3Grpc {

  /**
   * The private constructor keeps the class a static holder, since every member is static.
   */
  private UserServiceV3Grpc() {}

  /**
   * Used only by getServiceDescriptor. It must equal the literal service name used in
   * generateFullMethodName and findServiceByName, or descriptor lookups and routing will disagree.
   */
  public static final String SERVICE_NAME = "UserServiceV3";

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  @Deprecated // Use {@link #getDeleteUserV3Method()} instead. 
  public static final io.grpc.MethodDescriptor<DeleteUserRequestV3,
      DeleteUserResponseV3> METHOD_DELETE_USER_V3 = getDeleteUserV3MethodHelper();

  /**
   * Volatile so that the double-checked locking in the helper publishes a fully built descriptor
   * to threads that read it without the lock. It has no initializer, so the value the helper
   * stores while the deprecated constant above is initialized is not reset to null later in class
   * initialization.
   */
  private static volatile io.grpc.MethodDescriptor<DeleteUserRequestV3,
      DeleteUserResponseV3> getDeleteUserV3Method;

  /**
   * Returns the same cached instance as METHOD_DELETE_USER_V3 once the class is initialized.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<DeleteUserRequestV3,
      DeleteUserResponseV3> getDeleteUserV3Method() {
    return getDeleteUserV3MethodHelper();
  }

  private static io.grpc.MethodDescriptor<DeleteUserRequestV3,
      DeleteUserResponseV3> getDeleteUserV3MethodHelper() {
    io.grpc.MethodDescriptor<DeleteUserRequestV3, DeleteUserResponseV3> getDeleteUserV3Method;
    // Fast path: one volatile read, with no locking once the descriptor exists.
    if ((getDeleteUserV3Method = UserServiceV3Grpc.getDeleteUserV3Method) == null) {
      synchronized (UserServiceV3Grpc.class) {
        // The check is repeated under the lock so that two threads that both saw null cannot each
        // build their own descriptor.
        if ((getDeleteUserV3Method = UserServiceV3Grpc.getDeleteUserV3Method) == null) {
          // The full method name becomes "UserServiceV3/DeleteUserV3". The marshallers serialize
          // messages with protobuf and use the default instances to parse incoming bytes into the
          // right message type.
          UserServiceV3Grpc.getDeleteUserV3Method = getDeleteUserV3Method = 
              io.grpc.MethodDescriptor.<DeleteUserRequestV3, DeleteUserResponseV3>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "UserServiceV3", "DeleteUserV3"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  DeleteUserRequestV3.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  DeleteUserResponseV3.getDefaultInstance()))
                  .setSchemaDescriptor(new UserServiceV3MethodDescriptorSupplier("DeleteUserV3"))
                  .build();
          }
        }
     }
     return getDeleteUserV3Method;
  }
  /**
   * Initialized during class initialization through the helper, which fills the cache field
   * declared just below it.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  @Deprecated // Use {@link #getGetUserV3Method()} instead. 
  public static final io.grpc.MethodDescriptor<GetUserRequestV3,
      GetUserResponseV3> METHOD_GET_USER_V3 = getGetUserV3MethodHelper();

  /**
   * Volatile cache for the GetUserV3 descriptor, with the same publication and
   * initialization-order reasoning as the delete cache.
   */
  private static volatile io.grpc.MethodDescriptor<GetUserRequestV3,
      GetUserResponseV3> getGetUserV3Method;

  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<GetUserRequestV3,
      GetUserResponseV3> getGetUserV3Method() {
    return getGetUserV3MethodHelper();
  }

  private static io.grpc.MethodDescriptor<GetUserRequestV3,
      GetUserResponseV3> getGetUserV3MethodHelper() {
    io.grpc.MethodDescriptor<GetUserRequestV3, GetUserResponseV3> getGetUserV3Method;
    // Same double-checked pattern as the delete helper. It differs only in the message types and
    // the method name "UserServiceV3/GetUserV3".
    if ((getGetUserV3Method = UserServiceV3Grpc.getGetUserV3Method) == null) {
      synchronized (UserServiceV3Grpc.class) {
        if ((getGetUserV3Method = UserServiceV3Grpc.getGetUserV3Method) == null) {
          UserServiceV3Grpc.getGetUserV3Method = getGetUserV3Method = 
              io.grpc.MethodDescriptor.<GetUserRequestV3, GetUserResponseV3>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "UserServiceV3", "GetUserV3"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GetUserRequestV3.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GetUserResponseV3.getDefaultInstance()))
                  .setSchemaDescriptor(new UserServiceV3MethodDescriptorSupplier("GetUserV3"))
                  .build();
          }
        }
     }
     return getGetUserV3Method;
  }
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  @Deprecated // Use {@link #getPostUserV3Method()} instead. 
  public static final io.grpc.MethodDescriptor<PostUserRequestV3,
      PostUserResponseV3> METHOD_POST_USER_V3 = getPostUserV3MethodHelper();

  /**
   * Volatile cache for the PostUserV3 descriptor, written only by the helper below.
   */
  private static volatile io.grpc.MethodDescriptor<PostUserRequestV3,
      PostUserResponseV3> getPostUserV3Method;

  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<PostUserRequestV3,
      PostUserResponseV3> getPostUserV3Method() {
    return getPostUserV3MethodHelper();
  }

  private static io.grpc.MethodDescriptor<PostUserRequestV3,
      PostUserResponseV3> getPostUserV3MethodHelper() {
    io.grpc.MethodDescriptor<PostUserRequestV3, PostUserResponseV3> getPostUserV3Method;
    // Same double-checked pattern, and the full name becomes "UserServiceV3/PostUserV3".
    if ((getPostUserV3Method = UserServiceV3Grpc.getPostUserV3Method) == null) {
      synchronized (UserServiceV3Grpc.class) {
        if ((getPostUserV3Method = UserServiceV3Grpc.getPostUserV3Method) == null) {
          UserServiceV3Grpc.getPostUserV3Method = getPostUserV3Method = 
              io.grpc.MethodDescriptor.<PostUserRequestV3, PostUserResponseV3>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "UserServiceV3", "PostUserV3"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PostUserRequestV3.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PostUserResponseV3.getDefaultInstance()))
                  .setSchemaDescriptor(new UserServiceV3MethodDescriptorSupplier("PostUserV3"))
                  .build();
          }
        }
     }
     return getPostUserV3Method;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UserServiceV3Stub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions. The with-methods of AbstractStub create configured
    // copies through the stub's build override.
    return new UserServiceV3Stub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UserServiceV3BlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new UserServiceV3BlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UserServiceV3FutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new UserServiceV3FutureStub(channel);
  }

  /**
   * A server subclasses this and overrides the calls it supports. Any call it does not override
   * answers with an UNIMPLEMENTED status instead of failing at bind time.
   */
  public static abstract class UserServiceV3ImplBase implements io.grpc.BindableService {

    public void deleteUserV3(DeleteUserRequestV3 request,
        io.grpc.stub.StreamObserver<DeleteUserResponseV3> responseObserver) {
      // Closes the call with an UNIMPLEMENTED status through the observer. The request is ignored.
      asyncUnimplementedUnaryCall(getDeleteUserV3MethodHelper(), responseObserver);
    }

    public void getUserV3(GetUserRequestV3 request,
        io.grpc.stub.StreamObserver<GetUserResponseV3> responseObserver) {
      asyncUnimplementedUnaryCall(getGetUserV3MethodHelper(), responseObserver);
    }

    public void postUserV3(PostUserRequestV3 request,
        io.grpc.stub.StreamObserver<PostUserResponseV3> responseObserver) {
      asyncUnimplementedUnaryCall(getPostUserV3MethodHelper(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change the binding. Each descriptor is paired with the method id
     * that MethodHandlers.invoke switches on, so a wrong id here would route a request to the
     * wrong implementation method.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getDeleteUserV3MethodHelper(),
            asyncUnaryCall(
              new MethodHandlers<
                DeleteUserRequestV3,
                DeleteUserResponseV3>(
                  this, METHODID_DELETE_USER_V3)))
          .addMethod(
            getGetUserV3MethodHelper(),
            asyncUnaryCall(
              new MethodHandlers<
                GetUserRequestV3,
                GetUserResponseV3>(
                  this, METHODID_GET_USER_V3)))
          .addMethod(
            getPostUserV3MethodHelper(),
            asyncUnaryCall(
              new MethodHandlers<
                PostUserRequestV3,
                PostUserResponseV3>(
                  this, METHODID_POST_USER_V3)))
          .build();
    }
  }

  /**
   * Asynchronous client. Each call returns at once and delivers its single response or error to
   * the supplied StreamObserver.
   */
  public static final class UserServiceV3Stub extends io.grpc.stub.AbstractStub<UserServiceV3Stub> {
    private UserServiceV3Stub(io.grpc.Channel channel) {
      super(channel);
    }

    private UserServiceV3Stub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserServiceV3Stub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub calls this to create a copy that carries new call options, such as a deadline
      // or interceptors, leaving this stub unchanged.
      return new UserServiceV3Stub(channel, callOptions);
    }

    public void deleteUserV3(DeleteUserRequestV3 request,
        io.grpc.stub.StreamObserver<DeleteUserResponseV3> responseObserver) {
      // A new ClientCall is opened on every invocation with this stub's current CallOptions, so
      // one stub can serve many concurrent calls.
      asyncUnaryCall(
          getChannel().newCall(getDeleteUserV3MethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void getUserV3(GetUserRequestV3 request,
        io.grpc.stub.StreamObserver<GetUserResponseV3> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetUserV3MethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void postUserV3(PostUserRequestV3 request,
        io.grpc.stub.StreamObserver<PostUserResponseV3> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getPostUserV3MethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client. Each method waits on the calling thread until the server answers.
   */
  public static final class UserServiceV3BlockingStub extends io.grpc.stub.AbstractStub<UserServiceV3BlockingStub> {
    private UserServiceV3BlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UserServiceV3BlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserServiceV3BlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceV3BlockingStub(channel, callOptions);
    }

    public DeleteUserResponseV3 deleteUserV3(DeleteUserRequestV3 request) {
      // Returns the response, or throws a StatusRuntimeException when the call ends with a non-OK
      // status.
      return blockingUnaryCall(
          getChannel(), getDeleteUserV3MethodHelper(), getCallOptions(), request);
    }

    public GetUserResponseV3 getUserV3(GetUserRequestV3 request) {
      return blockingUnaryCall(
          getChannel(), getGetUserV3MethodHelper(), getCallOptions(), request);
    }

    public PostUserResponseV3 postUserV3(PostUserRequestV3 request) {
      return blockingUnaryCall(
          getChannel(), getPostUserV3MethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client. Each method returns a ListenableFuture that completes with the response
   * or fails with the call's status.
   */
  public static final class UserServiceV3FutureStub extends io.grpc.stub.AbstractStub<UserServiceV3FutureStub> {
    private UserServiceV3FutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UserServiceV3FutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserServiceV3FutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceV3FutureStub(channel, callOptions);
    }

    public ListenableFuture<DeleteUserResponseV3> deleteUserV3(
        DeleteUserRequestV3 request) {
      // The call starts immediately. Cancelling the returned future cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(getDeleteUserV3MethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<GetUserResponseV3> getUserV3(
        GetUserRequestV3 request) {
      return futureUnaryCall(
          getChannel().newCall(getGetUserV3MethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<PostUserResponseV3> postUserV3(
        PostUserRequestV3 request) {
      return futureUnaryCall(
          getChannel().newCall(getPostUserV3MethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used by bindService and MethodHandlers.invoke. They must stay distinct and must
   * match in both places.
   */
  private static final int METHODID_DELETE_USER_V3 = 0;
  private static final int METHODID_GET_USER_V3 = 1;
  private static final int METHODID_POST_USER_V3 = 2;

  /**
   * Implements all four gRPC handler shapes, but only unary methods are registered, so only the
   * request-taking invoke is ever reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final UserServiceV3ImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(UserServiceV3ImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Casts the generic request and observer to the concrete types that belong to the method id.
      // This is sound only because bindService pairs each id with its matching descriptor.
      switch (methodId) {
        case METHODID_DELETE_USER_V3:
          serviceImpl.deleteUserV3((DeleteUserRequestV3) request,
              (io.grpc.stub.StreamObserver<DeleteUserResponseV3>) responseObserver);
          break;
        case METHODID_GET_USER_V3:
          serviceImpl.getUserV3((GetUserRequestV3) request,
              (io.grpc.stub.StreamObserver<GetUserResponseV3>) responseObserver);
          break;
        case METHODID_POST_USER_V3:
          serviceImpl.postUserV3((PostUserRequestV3) request,
              (io.grpc.stub.StreamObserver<PostUserResponseV3>) responseObserver);
          break;
        default:
          // Reached only if an id is registered that the switch does not handle.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods, so every id falls through to the default and throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Links the gRPC descriptors back to the protobuf schema so that tools such as server reflection
   * can find the proto definition.
   */
  private static abstract class UserServiceV3BaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    UserServiceV3BaseDescriptorSupplier() {}

    @java.lang.Override
    public Descriptors.FileDescriptor getFileDescriptor() {
      return RestServerV3Proto.getDescriptor();
    }

    @java.lang.Override
    public Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its proto name. Protobuf returns null if the file does not declare
      // a service with that name.
      return getFileDescriptor().findServiceByName("UserServiceV3");
    }
  }

  /**
   * Attached to the service descriptor and adds nothing to the base lookup.
   */
  private static final class UserServiceV3FileDescriptorSupplier
      extends UserServiceV3BaseDescriptorSupplier {
    UserServiceV3FileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor, keyed by the proto method name passed in by the helpers.
   */
  private static final class UserServiceV3MethodDescriptorSupplier
      extends UserServiceV3BaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    UserServiceV3MethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public Descriptors.MethodDescriptor getMethodDescriptor() {
      // Returns null if the service declares no method with the stored name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Volatile cache for the service descriptor, filled once by getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once into a local, so the fast path needs only one volatile read.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UserServiceV3Grpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all three method descriptors. A new method has to be added here and in
          // bindService, because ServerServiceDefinition.build checks the bound methods against
          // this descriptor.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new UserServiceV3FileDescriptorSupplier())
              .addMethod(getDeleteUserV3MethodHelper())
              .addMethod(getGetUserV3MethodHelper())
              .addMethod(getPostUserV3MethodHelper())
              .build();
        }
      }
    }
    return result;
  }
}
