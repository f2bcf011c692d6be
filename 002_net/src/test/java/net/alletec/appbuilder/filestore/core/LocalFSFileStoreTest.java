/*
 * Runs LocalFSFileStore against a temporary folder: puts a private file under two sub-partitions
 * and a public one, reads content and metadata back, deletes, and checks that a key without an id
 * cannot be built. Metadata read back must equal what put returned, with the level recovered from
 * file permissions.
 */
package net.alletec.appbuilder.filestore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.alletec.appbuilder.filestore.core.model.FileMetadata;
import net.alletec.appbuilder.filestore.core.model.FileSecurityLevel;
import net.alletec.appbuilder.filestore.core.model.FileStoreKey;
import net.alletec.appbuilder.filestore.core.model.FileStoreLocation;
import net.alletec.appbuilder.filestore.core.model.PutFileRequest;
import net.alletec.shaded.com.google.common.io.ByteStreams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LocalFSFileStoreTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void putReadDescribeAndDelete() throws IOException {
        final Path base = folder.getRoot().toPath();
        final FileStore fileStore = new LocalFSFileStore(base);
        // Maps to base/users/a/b/secret.txt, which putFile creates along with its directories.
        final FileStoreKey privateKey = new FileStoreKey.Builder().setPartition("users")
                .addSubPartitions("a", "b").setId("secret.txt").build();
        // No sub-partitions, so the file sits at base/public/notice.txt.
        final FileStoreKey publicKey = new FileStoreKey.Builder().setPartition("public").setId("notice.txt").build();

        final FileMetadata put = fileStore.putFile(privateKey, request("private bytes", FileSecurityLevel.PRIVATE));
        fileStore.putFile(publicKey, request("public bytes", FileSecurityLevel.PUBLIC));

        // The URI is built from the resolved path, so it matches base.resolve of the same
        // segments.
        assertEquals(base.resolve("users/a/b/secret.txt").toUri(), put.getURI());
        assertEquals("private bytes", content(fileStore, privateKey));
        assertEquals("public bytes", content(fileStore, publicKey));
        final FileMetadata privateMetadata = fileStore.getFileMetadata(privateKey).get();
        // The level comes back from permissions alone, yet matches what put returned.
        assertEquals(put, privateMetadata);
        assertEquals(FileSecurityLevel.PRIVATE, privateMetadata.getSecurityLevel());
        assertEquals(FileStoreLocation.LOCAL, privateMetadata.getStoreLocation());
        final FileMetadata publicMetadata = fileStore.getFileMetadata(publicKey).get();
        assertEquals(FileSecurityLevel.PUBLIC, publicMetadata.getSecurityLevel());
        assertEquals(base.resolve("public/notice.txt").toUri(), publicMetadata.getURI());

        // True the first time, false once the file is gone.
        assertTrue(fileStore.deleteFile(privateKey));
        assertFalse(fileStore.getFileContent(privateKey).isPresent());
        // A missing file gives empty results rather than an exception.
        assertFalse(fileStore.getFileMetadata(privateKey).isPresent());
        assertFalse(fileStore.deleteFile(privateKey));
        // Deleting one key leaves the other file untouched.
        assertEquals("public bytes", content(fileStore, publicKey));
    }

    @Test
    public void keyWithoutIdIsRefused() {
        try {
            new FileStoreKey.Builder().setPartition("users").build();
            fail("built a key without an id");
        } catch (IllegalStateException expected) {
            // The message lists the missing required property.
            assertEquals("Not set: [id]", expected.getMessage());
        }
    }

    private static PutFileRequest request(final String content, final FileSecurityLevel securityLevel) {
        // Content length and type are optional and left unset.
        return new PutFileRequest.Builder()
                .setFileStream(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)))
                .setFileSecurityLevel(securityLevel)
                .build();
    }

    private static String content(final FileStore fileStore, final FileStoreKey fileKey) throws IOException {
        // get throws if the file is missing; try-with-resources closes the stream the store
        // opened.
        try (InputStream in = fileStore.getFileContent(fileKey).get()) {
            return new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8);
        }
    }
}
