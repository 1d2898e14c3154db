// Stand-in for OkHttp's RealCall (okhttp, not served here; shrunk name g): N is canceled. execute()
// makes the GET with java.net's HttpURLConnection.
package U9;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class g {
    public final String url;
    public boolean N;

    public g(String url) {
        this.url = url;
    }

    /**
     * Ignores N, unlike OkHttp, which fails a canceled call.
     */
    public Q9.C_2 execute() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        Q9.C_2 response = new Q9.C_2();
        response.H = new Q9.E_2(connection.getInputStream(), connection.getContentLengthLong());
        return response;
    }
}
