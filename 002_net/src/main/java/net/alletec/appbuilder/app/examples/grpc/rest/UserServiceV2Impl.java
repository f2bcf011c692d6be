/*
 * Answers v2 user calls from an in-memory map keyed by a server-made id. Post stores a record
 * under a fresh random UUID, get reads one, delete removes one; an unknown id ends the call with a
 * NOT_FOUND error from notFound, which the v3 service uses too.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the v2 user records in memory, by id.
 */
public class UserServiceV2Impl extends UserServiceV2Grpc.UserServiceV2ImplBase {

  /**
   * Concurrent map because gRPC calls may run on several threads; records live only as long as
   * this object.
   */
  private final Map<String, UserRecordV2> userRecords = new ConcurrentHashMap<>();

  @Override
  public void deleteUserV2(DeleteUserRequestV2 request, StreamObserver<DeleteUserResponseV2> responseObserver) {
    // remove both finds and deletes, so a second delete of the same id gets null and a NOT_FOUND.
    UserRecordV2 userRecord = userRecords.remove(request.getId());
    if (userRecord == null) {
      responseObserver.onError(notFound(request.getId()));
      return;
    }
    responseObserver.onNext(DeleteUserResponseV2.newBuilder().setId(userRecord.getId()).build());
    responseObserver.onCompleted();
  }

  @Override
  public void getUserV2(GetUserRequestV2 request, StreamObserver<GetUserResponseV2> responseObserver) {
    UserRecordV2 userRecord = userRecords.get(request.getId());
    if (userRecord == null) {
      responseObserver.onError(notFound(request.getId()));
      return;
    }
    responseObserver.onNext(GetUserResponseV2.newBuilder().setId(userRecord.getId()).setName(userRecord.getName()).build());
    responseObserver.onCompleted();
  }

  @Override
  public void postUserV2(PostUserRequestV2 request, StreamObserver<PostUserResponseV2> responseObserver) {
    UserRecordV2 userRecord = UserRecordV2.newBuilder()
        .setId(UUID.randomUUID().toString()).setName(request.getName()).build();
    userRecords.put(userRecord.getId(), userRecord);
    responseObserver.onNext(PostUserResponseV2.newBuilder().setId(userRecord.getId()).setName(userRecord.getName()).build());
    responseObserver.onCompleted();
  }

  /**
   * Yields a NOT_FOUND status error whose message names the id.
   */
  static RuntimeException notFound(String id) {
    return Status.NOT_FOUND.withDescription("No user with id " + id).asRuntimeException();
  }
}
