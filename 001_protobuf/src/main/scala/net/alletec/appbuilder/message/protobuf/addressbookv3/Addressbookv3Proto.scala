/*
 * Decodes a protobuf file descriptor embedded as Base64 text, builds it on first access, and
 * exposes the resulting Java descriptor through two accessors.
 */
package net.alletec.appbuilder.message.protobuf.addressbookv3

object Addressbookv3Proto {
  /**
   * Being lazy, decoding and building run once, on first access, and later reads reuse the same
   * instance.
   */
  lazy val javaDescriptor: _root_.com.google.protobuf.Descriptors.FileDescriptor = {
    // The chunks are joined into one string before the Base64 is decoded.
    val scalaDescriptorProto = _root_.com.google.protobuf.DescriptorProtos.FileDescriptorProto.parseFrom(_root_.com.trueaccord.scalapb.Encoding.fromBase64(scala.collection.Seq(
  """ChNhZGRyZXNzYm9va3YzLnByb3RvEg1wcm90b2J1Zl90ZXN0IpQCCghQZXJzb25WMxISCgRuYW1lGAEgASgJUgRuYW1lEg4KA
  mlkGAIgASgFUgJpZBIUCgVlbWFpbBgDIAEoCVIFZW1haWwSPQoGcGhvbmVzGAQgAygLMiUucHJvdG9idWZfdGVzdC5QZXJzb25WM
  y5QaG9uZU51bWJlclYzUgZwaG9uZXMaYAoNUGhvbmVOdW1iZXJWMxIWCgZudW1iZXIYASABKAlSBm51bWJlchI3CgR0eXBlGAIgA
  SgOMiMucHJvdG9idWZfdGVzdC5QZXJzb25WMy5QaG9uZVR5cGVWM1IEdHlwZSItCgtQaG9uZVR5cGVWMxIKCgZNT0JJTEUQABIIC
  gRIT01FEAESCAoEV09SSxACIkAKDUFkZHJlc3NCb29rVjMSLwoGcGVvcGxlGAEgAygLMhcucHJvdG9idWZfdGVzdC5QZXJzb25WM
  1IGcGVvcGxlQj4KJW5ldC5zcGFscy5hcHBidWlsZGVyLm1lc3NhZ2UucHJvdG9idWZCE0FkZHJlc3NCb29rUHJvdG9zVjNQAWIGc
  HJvdG8z"""
).mkString))
    // The empty dependency array means the schema may only reference types it defines itself.
    _root_.com.google.protobuf.Descriptors.FileDescriptor.buildFrom(scalaDescriptorProto, scala.Array())
  }

  /**
   * Returns the same instance as javaDescriptor.
   */
  def descriptor: _root_.com.google.protobuf.Descriptors.FileDescriptor = javaDescriptor
}
