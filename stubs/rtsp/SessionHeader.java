// Stand-in for media3 RTSP's RtspMessageUtil.RtspSessionHeader (media3-exoplayer-rtsp is not served).
package rtsp;

public class SessionHeader {
    public String id;
    public long timeoutMs;
}
