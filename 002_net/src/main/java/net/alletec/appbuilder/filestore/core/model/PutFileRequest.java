/*
 * Carries what a put needs: the content stream, its security level, and optional content length
 * and type.
 */
package net.alletec.appbuilder.filestore.core.model;

import java.io.InputStream;
import java.util.Optional;

public interface PutFileRequest {

    InputStream getFileStream();

    FileSecurityLevel getFileSecurityLevel();

    Optional<Long> getContentLength();

    Optional<String> getContentType();

    class Builder extends PutFileRequest_Builder {}
}
