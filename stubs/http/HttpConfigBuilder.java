// Stand-in for media3's DefaultHttpDataSource.Factory as the single-URL player names it (invented
// name): its timeouts and headers go by other names.
package http;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import java.util.Map;

public class HttpConfigBuilder extends HttpOptions {
    public int connectTimeoutMillis = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
    public int readTimeoutMillis = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;

    public HttpConfigBuilder setRequestHeaders(Map<String, String> headers) {
        setDefaultRequestProperties(headers);
        return this;
    }

    @Override
    public HttpDataSource createDataSource() {
        connectTimeoutMs = connectTimeoutMillis;
        readTimeoutMs = readTimeoutMillis;
        return super.createDataSource();
    }
}
