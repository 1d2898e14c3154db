// Stand-in for media3 RTSP's RtspHeaders.convertToStandardHeaderName.
package rtsp;

public final class HeaderNames {

    public static String normalize(String name) {
        // The name comes back as given, whereas media3 maps known RTSP header names, in any letter
        // case, to their standard spelling.
        return name;
    }
}
