// Stand-in for com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
// (datatransport): the cache's current and maximum size in bytes.
package app.model.groups;

public final class CacheSize {
    public final long currentBytes;
    public final long maxBytes;

    public CacheSize(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
