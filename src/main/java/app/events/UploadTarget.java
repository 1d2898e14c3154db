/*
 * Holds an upload URL, an optional header map and a type code; the resolver uses 1 for the default
 * URL and 3 for a configured one.
 */
package app.events;

import java.util.HashMap;

public final class UploadTarget {
    public String url;
    public HashMap headers;
    public int type;

    public UploadTarget(String url, int type) {
        this.url = url;
        this.type = type;
    }

    public UploadTarget() {}
}
