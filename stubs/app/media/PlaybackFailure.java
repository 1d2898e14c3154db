// Stand-in for media3 RTSP's RtspMediaSource.RtspPlaybackException.
package app.media;

/**
 * Extends Exception, unlike media3's RtspPlaybackException, which extends IOException.
 */
public class PlaybackFailure extends Exception {

    public PlaybackFailure(String message) {
        super(message);
    }

    public PlaybackFailure(Throwable cause) {
        super(cause);
    }
}
