/*
 * Defines the gRPC client and server plumbing for a service with three unary calls that delete,
 * fetch and create a user. Each call has a lazily built, cached MethodDescriptor that gives it a
 * full name and ties protobuf marshallers for its request and response types to it. The three stub
 * kinds, the server base class and the service descriptor all fetch descriptors through the same
 * helpers, so every path uses one instance per call. A server extends the base class and overrides
 * the calls it supports. bindService then routes incoming calls by integer method id through
 * MethodHandlers to those overrides, while clients get a stub for a Channel from the newStub
 * factories.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import net.alletec.shaded.com.google.common.util.concurrent.ListenableFuture;
import net.alletec.shaded.com.google.protobuf.Descriptors;

public final class UserServiceV2Grpc {

  private UserServiceV2Grpc() {}

  /**
   * Used as the ServiceDescriptor name; the full method names repeat it as a literal, and gRPC's
   * ServiceDescriptor builder rejects methods whose service part differs, so both must change
   * together.
   */
  public static final String SERVICE_NAME = "UserServiceV2";

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  @Deprecated // Use {@link #getDeleteUserV2Method()} instead. 
  public static final io.grpc.MethodDescriptor<DeleteUserRequestV2,
      DeleteUserResponseV2> METHOD_DELETE_USER_V2 = getDeleteUserV2MethodHelper();

  /**
   * Cache for the delete descriptor, volatile so the double-checked init in the helper publishes a
   * fully built object. It has no initializer, so the value written while the deprecated constant
   * above is being initialized is not reset when class initialization reaches this line.
   */
  private static volatile io.grpc.MethodDescriptor<DeleteUserRequestV2,
      DeleteUserResponseV2> getDeleteUserV2Method;

  /**
   * Delegates to the helper, so whichever caller comes first triggers construction.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<DeleteUserRequestV2,
      DeleteUserResponseV2> getDeleteUserV2Method() {
    return getDeleteUserV2MethodHelper();
  }

  /**
   * Double-checked locking: the unsynchronized read returns quickly once the descriptor exists.
   * The second read under the class lock stops two threads that both saw null from each building
   * and publishing a different descriptor. Copying into a local means the volatile field is read
   * only once on the fast path.
   */
  private static io.grpc.MethodDescriptor<DeleteUserRequestV2,
      DeleteUserResponseV2> getDeleteUserV2MethodHelper() {
    io.grpc.MethodDescriptor<DeleteUserRequestV2, DeleteUserResponseV2> getDeleteUserV2Method;
    if ((getDeleteUserV2Method = UserServiceV2Grpc.getDeleteUserV2Method) == null) {
      synchronized (UserServiceV2Grpc.class) {
        if ((getDeleteUserV2Method = UserServiceV2Grpc.getDeleteUserV2Method) == null) {
          // Marks the call UNARY and names it "UserServiceV2/DeleteUserV2". The marshallers parse
          // from the default instances' protobuf parsers, and the schema supplier lets reflection
          // look up the proto method by name.
          UserServiceV2Grpc.getDeleteUserV2Method = getDeleteUserV2Method = 
              io.grpc.MethodDescriptor.<DeleteUserRequestV2, DeleteUserResponseV2>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "UserServiceV2", "DeleteUserV2"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  DeleteUserRequestV2.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  DeleteUserResponseV2.getDefaultInstance()))
                  .setSchemaDescriptor(new UserServiceV2MethodDescriptorSupplier("DeleteUserV2"))
                  .build();
          }
        }
     }
     return getDeleteUserV2Method;
  }

  /**
   * Filled during class initialization through the helper, so it holds the same object that
   * getGetUserV2Method later returns.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  @Deprecated // Use {@link #getGetUserV2Method()} instead. 
  public static final io.grpc.MethodDescriptor<GetUserRequestV2,
      GetUserResponseV2> METHOD_GET_USER_V2 = getGetUserV2MethodHelper();

  /**
   * Volatile cache for the get descriptor, filled once by the helper below; no initializer, for
   * the same reason as the delete cache.
   */
  private static volatile io.grpc.MethodDescriptor<GetUserRequestV2,
      GetUserResponseV2> getGetUserV2Method;

  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<GetUserRequestV2,
      GetUserResponseV2> getGetUserV2Method() {
    return getGetUserV2MethodHelper();
  }

  /**
   * Same double-checked scheme as the delete helper, guarded by the same class lock.
   */
  private static io.grpc.MethodDescriptor<GetUserRequestV2,
      GetUserResponseV2> getGetUserV2MethodHelper() {
    io.grpc.MethodDescriptor<GetUserRequestV2, GetUserResponseV2> getGetUserV2Method;
    if ((getGetUserV2Method = UserServiceV2Grpc.getGetUserV2Method) == null) {
      synchronized (UserServiceV2Grpc.class) {
        if ((getGetUserV2Method = UserServiceV2Grpc.getGetUserV2Method) == null) {
          // Full name "UserServiceV2/GetUserV2"; that string is what a client sends and what the
          // server matches on.
          UserServiceV2Grpc.getGetUserV2Method = getGetUserV2Method = 
              io.grpc.MethodDescriptor.<GetUserRequestV2, GetUserResponseV2>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "UserServiceV2", "GetUserV2"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GetUserRequestV2.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  GetUserResponseV2.getDefaultInstance()))
                  .setSchemaDescriptor(new UserServiceV2MethodDescriptorSupplier("GetUserV2"))
                  .build();
          }
        }
     }
     return getGetUserV2Method;
  }

  /**
   * Initialized through the helper during class loading, so it is identical to the getter's
   * result.
   */
  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  @Deprecated // Use {@link #getPostUserV2Method()} instead. 
  public static final io.grpc.MethodDescriptor<PostUserRequestV2,
      PostUserResponseV2> METHOD_POST_USER_V2 = getPostUserV2MethodHelper();

  /**
   * Volatile cache for the post descriptor; left without an initializer so the early write made
   * while the constant above is initialized survives.
   */
  private static volatile io.grpc.MethodDescriptor<PostUserRequestV2,
      PostUserResponseV2> getPostUserV2Method;

  @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/1901")
  public static io.grpc.MethodDescriptor<PostUserRequestV2,
      PostUserResponseV2> getPostUserV2Method() {
    return getPostUserV2MethodHelper();
  }

  /**
   * Same double-checked init as the other two helpers; all three share the class lock.
   */
  private static io.grpc.MethodDescriptor<PostUserRequestV2,
      PostUserResponseV2> getPostUserV2MethodHelper() {
    io.grpc.MethodDescriptor<PostUserRequestV2, PostUserResponseV2> getPostUserV2Method;
    if ((getPostUserV2Method = UserServiceV2Grpc.getPostUserV2Method) == null) {
      synchronized (UserServiceV2Grpc.class) {
        if ((getPostUserV2Method = UserServiceV2Grpc.getPostUserV2Method) == null) {
          // Full name "UserServiceV2/PostUserV2", unary, protobuf marshallers.
          UserServiceV2Grpc.getPostUserV2Method = getPostUserV2Method = 
              io.grpc.MethodDescriptor.<PostUserRequestV2, PostUserResponseV2>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "UserServiceV2", "PostUserV2"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PostUserRequestV2.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PostUserResponseV2.getDefaultInstance()))
                  .setSchemaDescriptor(new UserServiceV2MethodDescriptorSupplier("PostUserV2"))
                  .build();
          }
        }
     }
     return getPostUserV2Method;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static UserServiceV2Stub newStub(io.grpc.Channel channel) {
    // Each call returns a new stub bound to the channel with default CallOptions.
    return new UserServiceV2Stub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static UserServiceV2BlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new UserServiceV2BlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static UserServiceV2FutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new UserServiceV2FutureStub(channel);
  }

  /**
   * Each default method answers with an UNIMPLEMENTED status through the observer, so a subclass
   * only overrides the calls it serves and the rest still fail cleanly.
   */
  public static abstract class UserServiceV2ImplBase implements io.grpc.BindableService {

    public void deleteUserV2(DeleteUserRequestV2 request,
        io.grpc.stub.StreamObserver<DeleteUserResponseV2> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteUserV2MethodHelper(), responseObserver);
    }

    public void getUserV2(GetUserRequestV2 request,
        io.grpc.stub.StreamObserver<GetUserResponseV2> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetUserV2MethodHelper(), responseObserver);
    }

    public void postUserV2(PostUserRequestV2 request,
        io.grpc.stub.StreamObserver<PostUserResponseV2> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPostUserV2MethodHelper(), responseObserver);
    }

    /**
     * Final, so subclasses cannot alter routing. Each descriptor is paired with a MethodHandlers
     * holding this instance and a method id, and the id must match the descriptor, because invoke
     * chooses the override by id alone.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getDeleteUserV2MethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                DeleteUserRequestV2,
                DeleteUserResponseV2>(
                  this, METHODID_DELETE_USER_V2)))
          .addMethod(
            getGetUserV2MethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                GetUserRequestV2,
                GetUserResponseV2>(
                  this, METHODID_GET_USER_V2)))
          .addMethod(
            getPostUserV2MethodHelper(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PostUserRequestV2,
                PostUserResponseV2>(
                  this, METHODID_POST_USER_V2)))
          .build();
    }
  }

  /**
   * Calls return at once, and the response or error arrives later on the given StreamObserver.
   */
  public static final class UserServiceV2Stub extends io.grpc.stub.AbstractStub<UserServiceV2Stub> {
    private UserServiceV2Stub(io.grpc.Channel channel) {
      super(channel);
    }

    private UserServiceV2Stub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from withDeadline, withInterceptors and similar methods to make a
     * copy with new options, leaving the original stub unchanged.
     */
    @java.lang.Override
    protected UserServiceV2Stub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceV2Stub(channel, callOptions);
    }

    public void deleteUserV2(DeleteUserRequestV2 request,
        io.grpc.stub.StreamObserver<DeleteUserResponseV2> responseObserver) {
      // Opens a new ClientCall for each request, using this stub's channel and options.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteUserV2MethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void getUserV2(GetUserRequestV2 request,
        io.grpc.stub.StreamObserver<GetUserResponseV2> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetUserV2MethodHelper(), getCallOptions()), request, responseObserver);
    }

    public void postUserV2(PostUserRequestV2 request,
        io.grpc.stub.StreamObserver<PostUserResponseV2> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPostUserV2MethodHelper(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each call blocks the calling thread until the response arrives; a failed call surfaces as a
   * StatusRuntimeException.
   */
  public static final class UserServiceV2BlockingStub extends io.grpc.stub.AbstractStub<UserServiceV2BlockingStub> {
    private UserServiceV2BlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UserServiceV2BlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserServiceV2BlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceV2BlockingStub(channel, callOptions);
    }

    public DeleteUserResponseV2 deleteUserV2(DeleteUserRequestV2 request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteUserV2MethodHelper(), getCallOptions(), request);
    }

    public GetUserResponseV2 getUserV2(GetUserRequestV2 request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserV2MethodHelper(), getCallOptions(), request);
    }

    public PostUserResponseV2 postUserV2(PostUserRequestV2 request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPostUserV2MethodHelper(), getCallOptions(), request);
    }
  }

  /**
   * Each call returns a ListenableFuture that completes with the response or fails with the call's
   * status.
   */
  public static final class UserServiceV2FutureStub extends io.grpc.stub.AbstractStub<UserServiceV2FutureStub> {
    private UserServiceV2FutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private UserServiceV2FutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected UserServiceV2FutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceV2FutureStub(channel, callOptions);
    }

    public ListenableFuture<DeleteUserResponseV2> deleteUserV2(
        DeleteUserRequestV2 request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteUserV2MethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<GetUserResponseV2> getUserV2(
        GetUserRequestV2 request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetUserV2MethodHelper(), getCallOptions()), request);
    }

    public ListenableFuture<PostUserResponseV2> postUserV2(
        PostUserRequestV2 request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPostUserV2MethodHelper(), getCallOptions()), request);
    }
  }

  /**
   * Ids only need to be distinct; each is used in the switch in invoke and must be passed with its
   * matching descriptor in bindService.
   */
  private static final int METHODID_DELETE_USER_V2 = 0;
  private static final int METHODID_GET_USER_V2 = 1;
  private static final int METHODID_POST_USER_V2 = 2;

  /**
   * Implements all four handler interfaces so one class could serve any call kind, but bindService
   * only wraps it with asyncUnaryCall, so only the unary invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final UserServiceV2ImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(UserServiceV2ImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked. They hold because bindService pairs each id with the descriptor
      // whose marshallers produce exactly these types.
      switch (methodId) {
        case METHODID_DELETE_USER_V2:
          serviceImpl.deleteUserV2((DeleteUserRequestV2) request,
              (io.grpc.stub.StreamObserver<DeleteUserResponseV2>) responseObserver);
          break;
        case METHODID_GET_USER_V2:
          serviceImpl.getUserV2((GetUserRequestV2) request,
              (io.grpc.stub.StreamObserver<GetUserResponseV2>) responseObserver);
          break;
        case METHODID_POST_USER_V2:
          serviceImpl.postUserV2((PostUserRequestV2) request,
              (io.grpc.stub.StreamObserver<PostUserResponseV2>) responseObserver);
          break;
        default:
          // Reached only with an id not listed above.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No streaming calls exist, so every id falls through to the error.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf descriptors for reflection; findServiceByName returns null if the file has
   * no "UserServiceV2" service.
   */
  private static abstract class UserServiceV2BaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    UserServiceV2BaseDescriptorSupplier() {}

    @java.lang.Override
    public Descriptors.FileDescriptor getFileDescriptor() {
      return RestServerV2Proto.getDescriptor();
    }

    @java.lang.Override
    public Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("UserServiceV2");
    }
  }

  /**
   * Attached to the ServiceDescriptor, so only the file and service lookups are needed here.
   */
  private static final class UserServiceV2FileDescriptorSupplier
      extends UserServiceV2BaseDescriptorSupplier {
    UserServiceV2FileDescriptorSupplier() {}
  }

  /**
   * Adds a lookup of one method by its proto name, for the descriptor built in each helper.
   */
  private static final class UserServiceV2MethodDescriptorSupplier
      extends UserServiceV2BaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    UserServiceV2MethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public Descriptors.MethodDescriptor getMethodDescriptor() {
      // Returns null if the service has no method with this name.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Volatile cache for the service descriptor, filled by double-checked locking on the same class
   * lock the helpers use.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (UserServiceV2Grpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Built from the same helpers, so the server definition and clients see identical method
          // descriptor instances. The helpers take the class lock again while this thread holds
          // it, which is allowed because Java monitors are reentrant.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new UserServiceV2FileDescriptorSupplier())
              .addMethod(getDeleteUserV2MethodHelper())
              .addMethod(getGetUserV2MethodHelper())
              .addMethod(getPostUserV2MethodHelper())
              .build();
        }
      }
    }
    return result;
  }
}
