// Stand-in for media3's DefaultHttpDataSource.Factory (invented name in the decompiled code); the
// fields the callers set are handed to the real factory when a data source is made.
package http;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import java.util.HashMap;
import java.util.Map;

public class HttpOptions implements HttpDataSource.Factory {
    public final Map<String, String> requestProperties = new HashMap<>();
    public String userAgent;
    public int connectTimeoutMs = DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS;
    public int readTimeoutMs = DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS;
    public boolean allowCrossProtocolRedirects;
    public TransferListener transferListener;
    /** Another name of transferListener. */
    public TransferListener listener;

    @Override
    public HttpOptions setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        requestProperties.clear();
        requestProperties.putAll(defaultRequestProperties);
        return this;
    }

    @Override
    public HttpDataSource createDataSource() {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent)
                .setConnectTimeoutMs(connectTimeoutMs)
                .setReadTimeoutMs(readTimeoutMs)
                .setAllowCrossProtocolRedirects(allowCrossProtocolRedirects)
                .setTransferListener(transferListener != null ? transferListener : listener)
                .setDefaultRequestProperties(requestProperties);
        return factory.createDataSource();
    }
}
