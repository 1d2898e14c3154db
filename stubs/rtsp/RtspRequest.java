// Stand-in for media3 RTSP's RtspRequest (media3-exoplayer-rtsp is not served).
package rtsp;

/**
 * media3's RtspRequest also holds the URI and the message body.
 */
public class RtspRequest {
    public int method;
    public RtspHeaders headers;
}
