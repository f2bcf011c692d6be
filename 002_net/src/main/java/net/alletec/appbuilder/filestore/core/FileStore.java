/*
 * Contract for deleting, reading and writing files addressed by a FileStoreKey: content and
 * metadata lookups yield an Optional, a write takes a PutFileRequest and yields FileMetadata, and
 * each operation can throw IOException.
 */
package net.alletec.appbuilder.filestore.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import net.alletec.appbuilder.filestore.core.model.FileMetadata;
import net.alletec.appbuilder.filestore.core.model.FileStoreKey;
import net.alletec.appbuilder.filestore.core.model.PutFileRequest;

public interface FileStore {

    boolean deleteFile(final FileStoreKey fileKey) throws IOException;

    Optional<InputStream> getFileContent(final FileStoreKey fileKey) throws IOException;

    Optional<FileMetadata> getFileMetadata(final FileStoreKey fileKey) throws IOException;

    FileMetadata putFile(final FileStoreKey fileKey, final PutFileRequest putFileRequest) throws IOException;
}
