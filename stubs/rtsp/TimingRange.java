// Stand-in for media3 RTSP's RtspSessionTiming (media3-exoplayer-rtsp is not served).
package rtsp;

public class TimingRange {
    public static final TimingRange DEFAULT = new TimingRange();
    public long startTimeMs;

    public static TimingRange parse(String text) {
        // Text is ignored; media3 parses the Range header value.
        return DEFAULT;
    }
}
