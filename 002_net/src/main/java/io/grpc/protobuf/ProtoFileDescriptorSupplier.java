package io.grpc.protobuf;

import net.alletec.shaded.com.google.protobuf.Descriptors;

/**
 * A class that provides protobuf {@link Descriptors.FileDescriptor} for message types, enums and services
 * defined in a ".proto" file.
 */
public interface ProtoFileDescriptorSupplier {

  /**
   * Returns the {@link Descriptors.FileDescriptor} for the ".proto" file that defines the Protocol Buffers
   * entities.
   */
  Descriptors.FileDescriptor getFileDescriptor();
}
