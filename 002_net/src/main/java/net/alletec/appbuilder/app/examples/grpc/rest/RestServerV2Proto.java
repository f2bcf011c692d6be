/*
 * Builds the protobuf file descriptor for seven message types once, when the class is first
 * initialized, and keeps it in static fields. The static block parses the embedded serialized
 * descriptor, linking it to the google.api annotations descriptor as its dependency, and a
 * callback stores the result. It then takes each message type by position and pairs it with a
 * FieldAccessorTable listing that message's field names. Last, it re-resolves the file's options
 * using a registry that holds the http extension. All state is written in that one block, so
 * getDescriptor and the package-private fields are ready as soon as anything touches the class.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import com.google.api.AnnotationsProto;

import net.alletec.shaded.com.google.protobuf.Descriptors;
import net.alletec.shaded.com.google.protobuf.ExtensionRegistry;
import net.alletec.shaded.com.google.protobuf.ExtensionRegistryLite;
import net.alletec.shaded.com.google.protobuf.GeneratedMessageV3;

/**
 * Protobuf definitions for the REST-routed v2 user service.
 */
public final class RestServerV2Proto {
    /**
     * Private, so the class is never instantiated and only carries static descriptor state.
     */
    private RestServerV2Proto() {
    }

    /**
     * Empty body: this class registers no extensions of its own, so any registry passed in is left
     * unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // The cast picks the Lite overload above; without it, overload resolution would choose
        // this same method again and recurse until the stack overflows.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Each message gets a descriptor and accessor-table pair, all final and assigned exactly once
     * in the static block; package-private, so they can be reached from other classes in this
     * package.
     */
    static final Descriptors.Descriptor
            internal_static_DeleteUserRequestV2_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_DeleteUserRequestV2_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_DeleteUserResponseV2_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_DeleteUserResponseV2_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_GetUserRequestV2_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_GetUserRequestV2_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_GetUserResponseV2_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_GetUserResponseV2_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_PostUserRequestV2_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_PostUserRequestV2_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_PostUserResponseV2_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_PostUserResponseV2_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_UserRecordV2_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_UserRecordV2_fieldAccessorTable;

    /**
     * Returns the descriptor that the assigner callback stored during static initialization, which
     * finishes before an outside call can run, so callers get it non-null unless initialization
     * threw.
     */
    public static
    Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Not final because it is assigned inside the anonymous assigner callback rather than directly
     * by the static block.
     */
    private static
    Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor held as string data; it must agree with the message indices and
        // field-name arrays used further down.
        String[] descriptorData = {
                "\n\024rest_routes_v2.proto\032\034google/api/annot" +
                        "ations.proto\"!\n\023DeleteUserRequestV2\022\n\n\002i" +
                        "d\030\001 \001(\t\"\"\n\024DeleteUserResponseV2\022\n\n\002id\030\001 " +
                        "\001(\t\"\036\n\020GetUserRequestV2\022\n\n\002id\030\001 \001(\t\"-\n\021G" +
                        "etUserResponseV2\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 \001(" +
                        "\t\"!\n\021PostUserRequestV2\022\014\n\004name\030\001 \001(\t\".\n\022P" +
                        "ostUserResponseV2\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 " +
                        "\001(\t\"(\n\014UserRecordV2\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002" +
                        " \001(\t2\376\001\n\rUserServiceV2\022S\n\014DeleteUserV2\022\024" +
                        ".DeleteUserRequestV2\032\025.DeleteUserRespons" +
                        "eV2\"\026\202\323\344\223\002\020*\016/v2/users/{id}\022J\n\tGetUserV2" +
                        "\022\021.GetUserRequestV2\032\022.GetUserResponseV2\"" +
                        "\026\202\323\344\223\002\020\022\016/v2/users/{id}\022L\n\nPostUserV2\022\022." +
                        "PostUserRequestV2\032\023.PostUserResponseV2\"\025" +
                        "\202\323\344\223\002\017\"\n/v2/users/:\001*BB\n+net.spals.appbui" +
                        "lder.app.examples.grpc.restB\021RestServerV" +
                        "2ProtoP\001"
        };
        // Receives the built root descriptor; returning null means no extension registry is
        // applied at build time, and the http extension is resolved later instead.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Parsing or dependency-linking failures throw here during class initialization, which
        // leaves the class unusable.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                AnnotationsProto.getDescriptor(),
                        }, assigner);
        // Messages are fetched by declaration position, so index 0 must stay the first message;
        // reordering messages without updating these indices would pair the tables with the wrong
        // types.
        internal_static_DeleteUserRequestV2_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Camel-case field names in field order; the library uses them to look up accessor methods
        // reflectively once the table is bound to the message classes.
        internal_static_DeleteUserRequestV2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DeleteUserRequestV2_descriptor,
                new String[]{"Id",});
        internal_static_DeleteUserResponseV2_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_DeleteUserResponseV2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DeleteUserResponseV2_descriptor,
                new String[]{"Id",});
        internal_static_GetUserRequestV2_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_GetUserRequestV2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetUserRequestV2_descriptor,
                new String[]{"Id",});
        internal_static_GetUserResponseV2_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Two names because this message has both an id and a name field; the count must match its
        // declared fields.
        internal_static_GetUserResponseV2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetUserResponseV2_descriptor,
                new String[]{"Id", "Name",});
        internal_static_PostUserRequestV2_descriptor =
                getDescriptor().getMessageTypes().get(4);
        // Name only, since this request has no id field.
        internal_static_PostUserRequestV2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PostUserRequestV2_descriptor,
                new String[]{"Name",});
        internal_static_PostUserResponseV2_descriptor =
                getDescriptor().getMessageTypes().get(5);
        internal_static_PostUserResponseV2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PostUserResponseV2_descriptor,
                new String[]{"Id", "Name",});
        internal_static_UserRecordV2_descriptor =
                getDescriptor().getMessageTypes().get(6);
        internal_static_UserRecordV2_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_UserRecordV2_descriptor,
                new String[]{"Id", "Name",});
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(AnnotationsProto.http);
        // Re-reads the options with the http registry so that option is parsed as a known
        // extension instead of being kept as unknown fields.
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
        // The returned descriptor is discarded; this statement only touches the annotations class.
        AnnotationsProto.getDescriptor();
    }
}
