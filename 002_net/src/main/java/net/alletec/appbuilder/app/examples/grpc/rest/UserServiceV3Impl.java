/*
 * Answers v3 user calls the same way as the v2 service, but from its own in-memory map keyed by
 * generated id, so v2 and v3 records never see each other. Unknown ids end the call with the
 * NOT_FOUND error built by UserServiceV2Impl.notFound.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import io.grpc.stub.StreamObserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the v3 user records in memory, by id.
 */
public class UserServiceV3Impl extends UserServiceV3Grpc.UserServiceV3ImplBase {

  /**
   * Concurrent map because calls may arrive on several threads.
   */
  private final Map<String, UserRecordV3> userRecords = new ConcurrentHashMap<>();

  @Override
  public void deleteUserV3(DeleteUserRequestV3 request, StreamObserver<DeleteUserResponseV3> responseObserver) {
    // remove returns the record only if it was present; a repeated delete gets null and a
    // NOT_FOUND.
    UserRecordV3 userRecord = userRecords.remove(request.getId());
    if (userRecord == null) {
      responseObserver.onError(UserServiceV2Impl.notFound(request.getId()));
      return;
    }
    responseObserver.onNext(DeleteUserResponseV3.newBuilder().setId(userRecord.getId()).build());
    responseObserver.onCompleted();
  }

  @Override
  public void getUserV3(GetUserRequestV3 request, StreamObserver<GetUserResponseV3> responseObserver) {
    UserRecordV3 userRecord = userRecords.get(request.getId());
    if (userRecord == null) {
      responseObserver.onError(UserServiceV2Impl.notFound(request.getId()));
      return;
    }
    responseObserver.onNext(GetUserResponseV3.newBuilder().setId(userRecord.getId()).setName(userRecord.getName()).build());
    responseObserver.onCompleted();
  }

  @Override
  public void postUserV3(PostUserRequestV3 request, StreamObserver<PostUserResponseV3> responseObserver) {
    // The id is always made here; the request supplies only the name.
    UserRecordV3 userRecord = UserRecordV3.newBuilder()
        .setId(UUID.randomUUID().toString()).setName(request.getName()).build();
    userRecords.put(userRecord.getId(), userRecord);
    responseObserver.onNext(PostUserResponseV3.newBuilder().setId(userRecord.getId()).setName(userRecord.getName()).build());
    responseObserver.onCompleted();
  }
}
