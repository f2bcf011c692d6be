/*
 * Read-only view of a stored file's security level, URI and location, built through Builder.
 */
package net.alletec.appbuilder.filestore.core.model;

import java.net.URI;

public interface FileMetadata {

    FileSecurityLevel getSecurityLevel();

    URI getURI();

    FileStoreLocation getStoreLocation();

    class Builder extends FileMetadata_Builder {}
}
