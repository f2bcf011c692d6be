/*
 * Stores files on the local filesystem, turning each key into a path below the base directory.
 * putFile writes the stream there, replacing any old file, and records the security level as POSIX
 * permissions; getFileMetadata reads that level back from the others-read bit, so a file's level
 * lasts as long as its permissions do. Metadata carries the file URI, the level and the LOCAL
 * location.
 */
package net.alletec.appbuilder.filestore.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Optional;

import net.alletec.appbuilder.filestore.core.model.FileMetadata;
import net.alletec.appbuilder.filestore.core.model.FileSecurityLevel;
import net.alletec.appbuilder.filestore.core.model.FileStoreKey;
import net.alletec.appbuilder.filestore.core.model.FileStoreLocation;
import net.alletec.appbuilder.filestore.core.model.PutFileRequest;

/**
 * Keeps files on the local filesystem under a base directory, a key's file at
 * base/partition/subPartitions.../id. The security level is kept as the file's permissions:
 * PRIVATE is readable by its owner only, PUBLIC by all.
 */
public class LocalFSFileStore implements FileStore {

    private final Path basePath;

    public LocalFSFileStore(final Path basePath) {
        this.basePath = basePath;
    }

    @Override
    public boolean deleteFile(final FileStoreKey fileKey) throws IOException {
        // True only when a file existed and was deleted.
        return Files.deleteIfExists(filePath(fileKey));
    }

    @Override
    public Optional<InputStream> getFileContent(final FileStoreKey fileKey) throws IOException {
        final Path filePath = filePath(fileKey);
        // The returned stream is open; the caller must close it.
        return Files.exists(filePath) ? Optional.of(Files.newInputStream(filePath)) : Optional.empty();
    }

    @Override
    public Optional<FileMetadata> getFileMetadata(final FileStoreKey fileKey) throws IOException {
        final Path filePath = filePath(fileKey);
        if (!Files.exists(filePath)) {
            return Optional.empty();
        }
        // Needs a POSIX filesystem; elsewhere this call throws UnsupportedOperationException.
        final FileSecurityLevel securityLevel = Files.getPosixFilePermissions(filePath)
                .contains(PosixFilePermission.OTHERS_READ) ? FileSecurityLevel.PUBLIC : FileSecurityLevel.PRIVATE;
        return Optional.of(fileMetadata(filePath, securityLevel));
    }

    @Override
    public FileMetadata putFile(final FileStoreKey fileKey, final PutFileRequest putFileRequest) throws IOException {
        final Path filePath = filePath(fileKey);
        // Creates missing directories, e.g. users/a/b for the key users, [a, b], secret.txt.
        Files.createDirectories(filePath.getParent());
        // Without REPLACE_EXISTING a second put of the same key would fail; the caller keeps
        // ownership of the input stream.
        Files.copy(putFileRequest.getFileStream(), filePath, StandardCopyOption.REPLACE_EXISTING);
        final FileSecurityLevel securityLevel = putFileRequest.getFileSecurityLevel();
        Files.setPosixFilePermissions(filePath,
                PosixFilePermissions.fromString(securityLevel.isPublic() ? "rw-r--r--" : "rw-------"));
        return fileMetadata(filePath, securityLevel);
    }

    /**
     * Partition users, sub-partitions [a, b] and id secret.txt give base/users/a/b/secret.txt; no
     * sub-partitions gives base/users/secret.txt.
     */
    private Path filePath(final FileStoreKey fileKey) {
        Path filePath = basePath.resolve(fileKey.getPartition());
        for (final String subPartition : fileKey.getSubPartitions()) {
            filePath = filePath.resolve(subPartition);
        }
        return filePath.resolve(fileKey.getId());
    }

    private static FileMetadata fileMetadata(final Path filePath, final FileSecurityLevel securityLevel) {
        return new FileMetadata.Builder()
                .setSecurityLevel(securityLevel)
                .setURI(filePath.toUri())
                .setStoreLocation(FileStoreLocation.LOCAL)
                .build();
    }
}
