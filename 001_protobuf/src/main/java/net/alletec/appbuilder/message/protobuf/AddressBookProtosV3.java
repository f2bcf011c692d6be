/*
 * Holds the protobuf descriptors for PersonV3, its nested PhoneNumberV3 and AddressBookV3, in the
 * same structure as AddressBookProtosV2. Class initialization parses the embedded descriptor bytes
 * with no dependency files. An assigner stores the resulting FileDescriptor, and the descriptor
 * and field accessor table for each message type are derived from it in a fixed order.
 * registerAllExtensions adds nothing, and getDescriptor returns the stored file descriptor.
 */
package net.alletec.appbuilder.message.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class AddressBookProtosV3 {

    /**
     * No instances: every member is static.
     */
    private AddressBookProtosV3() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * The overload taking the full registry forwards to the Lite version through an upcast, so
     * both entry points behave the same.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    /**
     * Valid only after the static initializer's assigner has stored the root descriptor.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Static finals written exactly once in the static block below; the block's order sets each
     * descriptor before its table is built.
     */
    static final Descriptors.Descriptor internal_static_protobuf_test_PersonV3_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_test_PersonV3_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_test_PersonV3_PhoneNumberV3_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_test_PersonV3_PhoneNumberV3_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_test_AddressBookV3_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_test_AddressBookV3_fieldAccessorTable;
    /**
     * Written from the anonymous assigner, which Java does not permit for a static final field.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor of addressbookv3.proto
        String[] descriptorData = {
            "\n\023addressbookv3.proto\022\rprotobuf_test\"\355\001\n" +
            "\010PersonV3\022\014\n" +
            "\004name\030\001 \001(\t\022\n" +
                "\n" +
            "\002id\030\002 \001(\005\022\r\n" +
            "\005email\030\003 \001(\t\0225\n" +
            "\006phones\030\004 \003(\0132%.protobuf_test.PersonV3.PhoneNumberV3\032R\n" +
            "\rPhoneNumberV3\022\016\n" +
            "\006number\030\001 \001(\t\0221\n" +
            "\004type\030\002 \001(\0162#.protobuf_test.PersonV3.PhoneTypeV3\"-\n" +
            "\013PhoneTypeV3\022\n" +
                "\n" +
            "\006MOBILE\020\000\022\b\n" +
            "\004HOME\020\001\022\b\n" +
            "\004WORK\020\002\"8\n" +
            "\rAddressBookV3\022'\n" +
            "\006people\030\001 \003(\0132\027.protobuf_test.PersonV3B@\n" +
            "'net.alletec.appbuilder.message.protobufB\023AddressBookProtosV3P\001b\006proto3"
        };
        // Captures the root descriptor into the static field; the null return means there is no
        // extension registry to apply.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        // An empty dependency array means this descriptor must resolve every type it references
        // internally, such as the nested PhoneNumberV3 used by phones.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                }, assigner);
        // Index 0 of the top-level types is PersonV3; AddressBookV3 is at index 1.
        internal_static_protobuf_test_PersonV3_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // The names map positionally onto the descriptor's fields: Name, Id, Email and Phones must
        // stay in field order for reflection to reach the right accessors.
        internal_static_protobuf_test_PersonV3_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_test_PersonV3_descriptor,
                new String[]{"Name", "Id", "Email", "Phones", });
        // The first nested type of PersonV3 is PhoneNumberV3, with the two fields Number and Type.
        internal_static_protobuf_test_PersonV3_PhoneNumberV3_descriptor =
                internal_static_protobuf_test_PersonV3_descriptor.getNestedTypes().get(0);
        internal_static_protobuf_test_PersonV3_PhoneNumberV3_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_test_PersonV3_PhoneNumberV3_descriptor,
                new String[]{"Number", "Type", });
        internal_static_protobuf_test_AddressBookV3_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // One name for the message's single repeated field, People.
        internal_static_protobuf_test_AddressBookV3_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                internal_static_protobuf_test_AddressBookV3_descriptor,
                new String[]{"People", });
    }
}
