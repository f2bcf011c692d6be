/*
 * Holds the protobuf descriptors for the PersonV2, PersonV2.PhoneNumberV2 and AddressBookV2
 * message types. A static initializer parses a serialized file descriptor that has no dependencies
 * and receives the built FileDescriptor through an assigner callback. It then looks up each
 * message descriptor by position and builds a reflection accessor table for it. getDescriptor
 * exposes the file descriptor, and the registerAllExtensions overloads register nothing. All state
 * is static and set once during class initialization.
 */
package net.alletec.appbuilder.message.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class AddressBookProtosV2 {

    /**
     * The private constructor makes the class a static holder that cannot be instantiated from
     * outside.
     */
    private AddressBookProtosV2() {
    }

    /**
     * Leaves the registry unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        // ExtensionRegistry extends ExtensionRegistryLite, so the cast selects the Lite overload
        // rather than recursing into this method.
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Each message type has a descriptor and accessor table pair. They are assigned once in the
     * static block and are package-private, so code in the same package can read them.
     */
    static final Descriptors.Descriptor internal_static_protobuf_test_PersonV2_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_test_PersonV2_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_test_PersonV2_PhoneNumberV2_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_test_PersonV2_PhoneNumberV2_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_test_AddressBookV2_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_test_AddressBookV2_fieldAccessorTable;
    /**
     * Not final, because it is assigned inside the anonymous assigner and not directly in the
     * static block.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor of addressbookv2.proto
        String[] descriptorData = {
            "\n\023addressbookv2.proto\022\rprotobuf_test\"\363\001\n" +
            "\010PersonV2\022\014\n" +
            "\004name\030\001 \002(\t\022\n" +
                "\n" +
            "\002id\030\002 \002(\005\022\r\n" +
            "\005email\030\003 \001(\t\0225\n" +
            "\006phones\030\004 \003(\0132%.protobuf_test.PersonV2.PhoneNumberV2\032X\n" +
            "\rPhoneNumberV2\022\016\n" +
            "\006number\030\001 \002(\t\0227\n" +
            "\004type\030\002 \001(\0162#.protobuf_test.PersonV2.PhoneTypeV2:\004HOME\"-\n" +
            "\013PhoneTypeV2\022\n" +
                "\n" +
            "\006MOBILE\020\000\022\b\n" +
            "\004HOME\020\001\022\b\n" +
            "\004WORK\020\002\"8\n" +
            "\rAddressBookV2\022'\n" +
            "\006people\030\001 \003(\0132\027.protobuf_test.PersonV2B@\n" +
            "'net.alletec.appbuilder.message.protobufB\023AddressBookProtosV2P\001"
        };
        // The protobuf runtime hands the built FileDescriptor back through this callback;
        // returning null supplies no extension registry.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // Parses the data, links it against the dependency array (empty, so nothing is imported)
        // and calls the assigner. This must run before any getDescriptor call below, or those
        // calls would see null.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
        // Top-level message types are indexed in declaration order, so index 0 is PersonV2 and
        // index 1 is AddressBookV2.
        internal_static_protobuf_test_PersonV2_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The table pairs these camel-case names with the message's fields by position, so their
        // order must match the field order in the descriptor. Each name becomes an accessor stem,
        // for example getName.
        internal_static_protobuf_test_PersonV2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_test_PersonV2_descriptor,
                new String[]{"Name", "Id", "Email", "Phones", });
        // PhoneNumberV2 is declared inside PersonV2, so it is reached through the parent's nested
        // types and not the file's top-level list.
        internal_static_protobuf_test_PersonV2_PhoneNumberV2_descriptor =
                internal_static_protobuf_test_PersonV2_descriptor.getNestedTypes().get(0);
        internal_static_protobuf_test_PersonV2_PhoneNumberV2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_test_PersonV2_PhoneNumberV2_descriptor,
                new String[]{"Number", "Type", });
        internal_static_protobuf_test_AddressBookV2_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_protobuf_test_AddressBookV2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_test_AddressBookV2_descriptor,
                new String[]{"People", });
    }
}
