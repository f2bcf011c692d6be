package io.grpc.protobuf;

import net.alletec.shaded.com.google.protobuf.Descriptors;

/**
 * A class that provides protobuf {@link Descriptors.ServiceDescriptor} for message types, enums and services
 * defined in a ".proto" file.
 */
public interface ProtoServiceDescriptorSupplier extends ProtoFileDescriptorSupplier {

  /**
   * Returns the {@link Descriptors.ServiceDescriptor} for this service.
   */
  Descriptors.ServiceDescriptor getServiceDescriptor();
}
