package io.grpc.protobuf;

import javax.annotation.CheckReturnValue;

import net.alletec.shaded.com.google.protobuf.Descriptors;

/**
 * A class that provides protobuf {@link Descriptors.MethodDescriptor} for message types, enums and services
 * defined in a ".proto" file.
 */
public interface ProtoMethodDescriptorSupplier extends ProtoServiceDescriptorSupplier {

  /**
   * Returns the {@link Descriptors.MethodDescriptor} for this method.
   */
  @CheckReturnValue
  Descriptors.MethodDescriptor getMethodDescriptor();
}
