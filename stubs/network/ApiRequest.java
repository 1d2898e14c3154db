// Stand-in for OkHttp's MultipartBody (invented name in the decompiled code): a form body of
// name/value parts, sent as multipart/form-data (FORM).
package network;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class ApiRequest {
    public static final String FORM = "multipart/form-data";

    public final String type;
    /** The parts in order, each {name, value}. */
    public final List<String[]> parts;
    public final String boundary = UUID.randomUUID().toString();

    public ApiRequest(String type, List<String[]> parts) {
        this.type = type;
        this.parts = new ArrayList<>(parts);
    }

    public String contentType() {
        return type + "; boundary=" + boundary;
    }

    public void writeTo(OutputStream out) throws IOException {
        StringBuilder body = new StringBuilder();
        for (String[] part : parts) {
            // Part names go in unescaped, whereas OkHttp's MultipartBody percent-encodes quotes
            // and line breaks in them.
            body.append("--").append(boundary).append("\r\n")
                    .append("Content-Disposition: form-data; name=\"").append(part[0]).append("\"\r\n\r\n")
                    .append(part[1]).append("\r\n");
        }
        body.append("--").append(boundary).append("--\r\n");
        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
