/*
 * Starts the user service application on a real port, drives it over HTTP, then checks the request
 * log and the HTTP routes carried by the gRPC service descriptors. Each version's users go through
 * posts, reads, a delete, repeat calls on the deleted id and a malformed post; the log must then
 * hold one line per request.
 */
package net.alletec.appbuilder.app.examples.grpc.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.api.AnnotationsProto;
import com.google.api.HttpRule;

import io.dropwizard.Configuration;
import io.dropwizard.testing.ResourceHelpers;
import io.dropwizard.testing.junit.DropwizardAppRule;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import net.alletec.shaded.com.fasterxml.jackson.databind.JsonNode;
import net.alletec.shaded.com.google.common.io.ByteStreams;

import org.junit.ClassRule;
import org.junit.Test;

public class UserServiceApplicationTest {

    private static final Path REQUEST_LOG = Paths.get("target/user-service-requests.log");

    static {
        // Removes the log of earlier runs so the line count below covers only this run; static
        // initialisers run in order, before the app rule starts the app.
        try {
            Files.deleteIfExists(REQUEST_LOG);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app once for the class, with the test's configuration file, on the port that call
     * reads from APP.
     */
    @ClassRule
    public static final DropwizardAppRule<Configuration> APP = new DropwizardAppRule<>(
            UserServiceApplication.class, ResourceHelpers.resourceFilePath("user-service-test.yml"));

    @Test
    public void usersArePostedReadAndDeletedOverHttpAndLogged() throws Exception {
        final List<String> expectedLogLines = new ArrayList<>();
        // Each version makes eight requests: two posts, two reads, a delete, a read and a delete
        // of the gone id, and one bad post, so 16 in all.
        for (String version : new String[]{"v2", "v3"}) {
            final String users = "/" + version + "/users";
            final String ada = call("POST", users, "{\"name\": \"Ada\"}", 200).get("id").asText();
            final String alan = call("POST", users, "{\"name\": \"Alan\"}", 200).get("id").asText();
            final JsonNode read = call("GET", users + "/" + ada, null, 200);
            assertEquals(ada, read.get("id").asText());
            assertEquals("Ada", read.get("name").asText());
            assertEquals("Alan", call("GET", users + "/" + alan, null, 200).get("name").asText());
            assertEquals(ada, call("DELETE", users + "/" + ada, null, 200).get("id").asText());
            // The deleted id now answers 404 both for reading and for deleting again.
            call("GET", users + "/" + ada, null, 404);
            call("DELETE", users + "/" + ada, null, 404);
            // Truncated JSON is rejected with 400.
            call("POST", users, "{\"name\": ", 400);
            // Five of the eight lines per version are matched by text; the rest count toward the
            // total only.
            expectedLogLines.add("\"GET " + users + "/" + ada + " HTTP/1.1\" 200");
            expectedLogLines.add("\"GET " + users + "/" + alan + " HTTP/1.1\" 200");
            expectedLogLines.add("\"DELETE " + users + "/" + ada + " HTTP/1.1\" 200");
            expectedLogLines.add("\"GET " + users + "/" + ada + " HTTP/1.1\" 404");
            expectedLogLines.add("\"POST " + users + " HTTP/1.1\" 400");
        }

        // One line per request, written asynchronously after each response.
        List<String> logLines = new ArrayList<>();
        // Polls every 100 ms, at most 50 times or about 5 seconds, until 16 lines appear.
        for (int attempt = 0; attempt < 50 && logLines.size() < 16; attempt++) {
            Thread.sleep(100);
            logLines = Files.exists(REQUEST_LOG) ? Files.readAllLines(REQUEST_LOG) : logLines;
        }
        // On a wrong count the message shows the whole log.
        assertEquals(String.join("\n", logLines), 16, logLines.size());
        final String log = String.join("\n", logLines);
        // contains ignores where a line sits in the log.
        for (String line : expectedLogLines) {
            assertTrue(line + " in\n" + log, log.contains(line));
        }
    }

    @Test
    public void serviceDescriptorsCarryTheirHttpRoutes() {
        final ProtoServiceDescriptorSupplier v2 =
                (ProtoServiceDescriptorSupplier) UserServiceV2Grpc.getServiceDescriptor().getSchemaDescriptor();
        assertEquals("UserServiceV2", v2.getServiceDescriptor().getName());
        // The HTTP route is read from the google.api.http option on the method descriptor.
        final HttpRule getV2 = v2.getServiceDescriptor().findMethodByName("GetUserV2").getOptions()
                .getExtension(AnnotationsProto.http);
        assertEquals("/v2/users/{id}", getV2.getGet());

        // Here the schema descriptor is reached from a single method instead of the whole service.
        final ProtoMethodDescriptorSupplier getV3 =
                (ProtoMethodDescriptorSupplier) UserServiceV3Grpc.getGetUserV3Method().getSchemaDescriptor();
        assertEquals("UserServiceV3", getV3.getServiceDescriptor().getName());
        assertEquals("/v3/users/{id}", getV3.getMethodDescriptor().getOptions().getExtension(AnnotationsProto.http).getGet());
        final HttpRule postV3 = getV3.getServiceDescriptor().findMethodByName("PostUserV3").getOptions()
                .getExtension(AnnotationsProto.http);
        assertEquals("/v3/users/", postV3.getPost());
        // Body * maps the whole request body onto the request message.
        assertEquals("*", postV3.getBody());
    }

    /**
     * Sends one request to the running app and asserts its status; returns the parsed JSON for
     * statuses below 400 and null otherwise.
     */
    private static JsonNode call(String method, String path, String body, int expectedStatus) throws IOException {
        final HttpURLConnection connection =
                (HttpURLConnection) new URL("http://localhost:" + APP.getLocalPort() + path).openConnection();
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        final int status = connection.getResponseCode();
        final ByteArrayOutputStream response = new ByteArrayOutputStream();
        // HttpURLConnection throws on getInputStream for error statuses, so their body is read
        // from the error stream, which may be null.
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            if (in != null) {
                ByteStreams.copy(in, response);
            }
        }
        final String text = response.toString("UTF-8");
        assertEquals(method + " " + path + ": " + text, expectedStatus, status);
        return status < 400 ? APP.getObjectMapper().readTree(text) : null;
    }
}
