// Stand-in for okhttp3.Cache (OkHttp, not served here): a disk cache directory and its maximum size.
package http;

import java.io.File;

public class HttpCache {
    public final File directory;
    public final long maxSize;

    public HttpCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }
}
