/*
 * Performs blocking HTTP requests with HttpURLConnection: request and get each open a connection
 * and send their part, then hand the connection to read. read rejects error status codes and
 * returns the body as UTF-8 text. Every connection is disconnected in a finally block, whether the
 * call succeeds or throws.
 */
package network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The app's HTTP calls: a form POST of an ApiRequest and a plain GET, each returning the body.
 */
public class RequestHelper {

    public static String request(String url, ApiRequest body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The ApiRequest supplies both the header value and the bytes, so the Content-Type
            // always matches what writeTo writes.
            connection.setRequestProperty("Content-Type", body.contentType());
            OutputStream out = connection.getOutputStream();
            body.writeTo(out);
            // The output stream is closed before reading, so the request body is complete before
            // the response is awaited.
            out.close();
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("GET");
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(HttpURLConnection connection) throws IOException {
        // Any status of 400 or more throws an IOException naming the code, e.g. "HTTP 404", which
        // lets AppUtils.fetch fall back; lower codes are read as a body.
        if (connection.getResponseCode() >= 400) {
            throw new IOException("HTTP " + connection.getResponseCode());
        }
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // The whole body is buffered in memory and decoded as UTF-8, whatever charset the server
        // names.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }
}
