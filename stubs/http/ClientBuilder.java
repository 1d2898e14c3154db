// Stand-in for okhttp3.OkHttpClient.Builder (OkHttp, not served here), as Picasso's OkHttp3Downloader
// fills it.
package http;

public class ClientBuilder {
    public HttpCache cache;
}
