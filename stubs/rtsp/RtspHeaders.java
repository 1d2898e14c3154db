// Stand-in for media3 RTSP's RtspHeaders (media3-exoplayer-rtsp is not served): headers built by a header builder.
package rtsp;

import collect.HeaderMultimap;

public class RtspHeaders {
    public final Object builder;
    public final HeaderMultimap all = new HeaderMultimap();

    public RtspHeaders(Object builder) {
        this.builder = builder;
    }

    public String get(String name) {
        // Always null in this stub; media3 returns the value stored under the name.
        return null;
    }

    public static String canonicalName(String name) {
        return name;
    }
}
