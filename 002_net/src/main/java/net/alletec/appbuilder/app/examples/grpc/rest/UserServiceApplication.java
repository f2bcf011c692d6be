/*
 * Runs a Dropwizard app whose REST resources forward to gRPC services in the same process. run
 * builds an in-process gRPC server holding the v2 and v3 implementations, a channel to it by name,
 * a lifecycle hook that starts and stops both, and one async stub per version for the Jersey
 * resources.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import io.dropwizard.Application;
import io.dropwizard.Configuration;
import io.dropwizard.lifecycle.Managed;
import io.dropwizard.setup.Environment;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;

import java.util.UUID;

/**
 * Serves the v2 and v3 user services as REST: the Jersey resources call an in-process gRPC server
 * through async stubs. Start it with {@code server [config.yml]}.
 */
public class UserServiceApplication extends Application<Configuration> {

  public static void main(String[] args) throws Exception {
    new UserServiceApplication().run(args);
  }

  @Override
  public void run(Configuration configuration, Environment environment) {
    // A random suffix keeps each app instance's in-process server name distinct within one JVM.
    String serverName = "user-service-" + UUID.randomUUID();
    Server grpcServer = InProcessServerBuilder.forName(serverName)
        .addService(new UserServiceV2Impl())
        .addService(new UserServiceV3Impl())
        .build();
    ManagedChannel channel = InProcessChannelBuilder.forName(serverName).build();

    environment.lifecycle().manage(new Managed() {
      @Override
      public void start() throws Exception {
        grpcServer.start();
      }

      @Override
      public void stop() {
        // The channel is closed before the server it points to.
        channel.shutdownNow();
        grpcServer.shutdownNow();
      }
    });
    environment.jersey().register(new UserServiceV2GrpcJerseyResource(UserServiceV2Grpc.newStub(channel)));
    environment.jersey().register(new UserServiceV3GrpcJerseyResource(UserServiceV3Grpc.newStub(channel)));
  }
}
