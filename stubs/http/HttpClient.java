// Stand-in for okhttp3.OkHttpClient (OkHttp, not served here), built from its builder.
package http;

public class HttpClient {
    public final HttpCache cache;

    public HttpClient(ClientBuilder builder) {
        this.cache = builder.cache;
    }
}
