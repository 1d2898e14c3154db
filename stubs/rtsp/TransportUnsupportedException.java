// Stand-in for media3 RTSP's RtspMediaSource.RtspUdpUnsupportedTransportException.
package rtsp;

/**
 * A plain Exception here; media3's is an IOException.
 */
public class TransportUnsupportedException extends Exception {

    public TransportUnsupportedException(String message) {
        super(message);
    }
}
