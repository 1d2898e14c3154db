// Stand-in for media3 RTSP's RtspClient (media3-exoplayer-rtsp is not served).
package rtsp;

import android.net.Uri;
import android.util.SparseArray;

import app.playback.DashDataSourceFactory;

import callback.CatchUpHolder;

public class RtspSession {
    public DashDataSourceFactory messageSender;
    public SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    public CatchUpHolder errorHolder;
    public KeepAliveMonitor keepAlive;
    public String sessionId;
    public Uri uri;
    public int state;
    public long timeoutMs;
    public long pendingSeekPositionUs;
    public Listener listener;
    public Object credentials;
    public boolean authAttempted;
    public AuthInfo authInfo;
    public String userAgent;
    public Transport transport;

    public void continueSetup() {
    }

    public static void fail(RtspSession session, Throwable error) {
    }

    /** media3 RTSP's PlaybackEventListener. */
    public static class Listener {

        public void onPlaybackStarted(long startPositionUs, Object trackTimingList) {
        }
    }

    /** media3 RTSP's RtspAuthenticationInfo. */
    public static class AuthInfo {
        public int scheme;
    }

    /** media3 RTSP's RtspMessageChannel. */
    public static class Transport {

        /**
         * Discards the lines; media3's RtspMessageChannel writes them to the RTSP connection.
         */
        public void send(Object lines) {
        }
    }
}
