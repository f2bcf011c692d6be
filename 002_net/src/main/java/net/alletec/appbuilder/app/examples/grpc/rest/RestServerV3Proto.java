/*
 * Holds the protobuf file descriptor for seven message types, built once during static
 * initialization and kept in static fields. The static block parses the embedded serialized data
 * against the google.api annotations descriptor, and a callback captures the resulting root
 * descriptor. Each message type is then looked up by index and paired with a FieldAccessorTable
 * naming its fields, after which the file's options are resolved again with a registry holding the
 * http extension. Since every field is written inside that one block, getDescriptor and the
 * package-private fields are usable as soon as the class is touched.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import com.google.api.AnnotationsProto;

import net.alletec.shaded.com.google.protobuf.Descriptors;
import net.alletec.shaded.com.google.protobuf.ExtensionRegistry;
import net.alletec.shaded.com.google.protobuf.ExtensionRegistryLite;
import net.alletec.shaded.com.google.protobuf.GeneratedMessageV3;

/**
 * Protobuf definitions for the REST-routed v3 user service.
 */
public final class RestServerV3Proto {
    /**
     * Private constructor: no instances exist, only static state.
     */
    private RestServerV3Proto() {
    }

    /**
     * No-op, as there are no extensions declared here to add; the registry passed in comes back
     * untouched.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        // Casting forces the call to the Lite overload; without the cast, this method would call
        // itself endlessly and overflow the stack.
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Descriptor and accessor-table fields come in one pair per message and are set exactly once
     * by the static block; package-private, so other classes in this package can read them.
     */
    static final Descriptors.Descriptor
            internal_static_DeleteUserRequestV3_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_DeleteUserRequestV3_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_DeleteUserResponseV3_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_DeleteUserResponseV3_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_GetUserRequestV3_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_GetUserRequestV3_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_GetUserResponseV3_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_GetUserResponseV3_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_PostUserRequestV3_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_PostUserRequestV3_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_PostUserResponseV3_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_PostUserResponseV3_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_UserRecordV3_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_UserRecordV3_fieldAccessorTable;

    /**
     * Returns the root captured by the assigner during class initialization, which completes
     * before any outside call proceeds, so the value is non-null unless initialization failed.
     */
    public static
    Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Left non-final because it is written from within the anonymous assigner, not by the static
     * block itself.
     */
    private static
    Descriptors.FileDescriptor
            descriptor;

    static {
        // Serialized descriptor as string data; the positions and field-name arrays below depend
        // on its layout.
        String[] descriptorData = {
                "\n\024rest_routes_v3.proto\032\034google/api/annot" +
                        "ations.proto\"!\n\023DeleteUserRequestV3\022\n\n\002i" +
                        "d\030\001 \001(\t\"\"\n\024DeleteUserResponseV3\022\n\n\002id\030\001 " +
                        "\001(\t\"\036\n\020GetUserRequestV3\022\n\n\002id\030\001 \001(\t\"-\n\021G" +
                        "etUserResponseV3\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 \001(" +
                        "\t\"!\n\021PostUserRequestV3\022\014\n\004name\030\001 \001(\t\".\n\022P" +
                        "ostUserResponseV3\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002 " +
                        "\001(\t\"(\n\014UserRecordV3\022\n\n\002id\030\001 \001(\t\022\014\n\004name\030\002" +
                        " \001(\t2\376\001\n\rUserServiceV3\022S\n\014DeleteUserV3\022\024" +
                        ".DeleteUserRequestV3\032\025.DeleteUserRespons" +
                        "eV3\"\026\202\323\344\223\002\020*\016/v3/users/{id}\022J\n\tGetUserV3" +
                        "\022\021.GetUserRequestV3\032\022.GetUserResponseV3\"" +
                        "\026\202\323\344\223\002\020\022\016/v3/users/{id}\022L\n\nPostUserV3\022\022." +
                        "PostUserRequestV3\032\023.PostUserResponseV3\"\025" +
                        "\202\323\344\223\002\017\"\n/v3/users/:\001*BB\n+net.spals.appbui" +
                        "lder.app.examples.grpc.restB\021RestServerV" +
                        "3ProtoP\001b\006proto3"
        };
        // Stores the built root; the null return means no extension registry is used while
        // building, with the http extension handled afterward.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        descriptor = root;
                        return null;
                    }
                };
        // Any failure to parse or to link the dependency surfaces as an error during class
        // initialization, after which this class cannot be used.
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[]{
                                AnnotationsProto.getDescriptor(),
                        }, assigner);
        // Index 0 must remain the first declared message; changing message order without changing
        // these positions would attach tables to the wrong types.
        internal_static_DeleteUserRequestV3_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Field names in camel case and declared order, which the library uses to find accessor
        // methods by reflection when the table is bound to its message classes.
        internal_static_DeleteUserRequestV3_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DeleteUserRequestV3_descriptor,
                new String[]{"Id",});
        internal_static_DeleteUserResponseV3_descriptor =
                getDescriptor().getMessageTypes().get(1);
        internal_static_DeleteUserResponseV3_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_DeleteUserResponseV3_descriptor,
                new String[]{"Id",});
        internal_static_GetUserRequestV3_descriptor =
                getDescriptor().getMessageTypes().get(2);
        internal_static_GetUserRequestV3_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetUserRequestV3_descriptor,
                new String[]{"Id",});
        internal_static_GetUserResponseV3_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // Both Id and Name are listed because this message has both an id and a name field; the
        // array length must match.
        internal_static_GetUserResponseV3_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_GetUserResponseV3_descriptor,
                new String[]{"Id", "Name",});
        internal_static_PostUserRequestV3_descriptor =
                getDescriptor().getMessageTypes().get(4);
        // Just Name here, since this request lacks an id field.
        internal_static_PostUserRequestV3_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PostUserRequestV3_descriptor,
                new String[]{"Name",});
        internal_static_PostUserResponseV3_descriptor =
                getDescriptor().getMessageTypes().get(5);
        internal_static_PostUserResponseV3_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_PostUserResponseV3_descriptor,
                new String[]{"Id", "Name",});
        internal_static_UserRecordV3_descriptor =
                getDescriptor().getMessageTypes().get(6);
        internal_static_UserRecordV3_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_UserRecordV3_descriptor,
                new String[]{"Id", "Name",});
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(AnnotationsProto.http);
        // Re-parses the options using the registry, so the http option becomes a recognized
        // extension rather than unknown fields.
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(descriptor, registry);
        // The result is not kept; the call only touches the annotations class.
        AnnotationsProto.getDescriptor();
    }
}
