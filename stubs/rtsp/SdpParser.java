// Stand-in for media3 RTSP's SessionDescriptionParser (media3-exoplayer-rtsp is not served).
package rtsp;

public final class SdpParser {

    public static Object parse(String sdp) {
        // Always null; media3 parses the text into a SessionDescription.
        return null;
    }
}
