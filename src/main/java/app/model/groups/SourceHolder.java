/*
 * Wraps a single CacheSize payload in one final reference.
 */
package app.model.groups;

public final class SourceHolder {
    public final CacheSize payload;

    public SourceHolder(CacheSize payload) {
        this.payload = payload;
    }
}
