// Stand-in for media3 RTSP's RtspClient.KeepAliveMonitor (media3-exoplayer-rtsp is not served).
package rtsp;

import android.os.Handler;
import android.os.Looper;

public class KeepAliveMonitor implements Runnable {
    public final RtspSession session;
    public final long intervalMs;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public KeepAliveMonitor(RtspSession session, long intervalMs) {
        this.session = session;
        this.intervalMs = intervalMs;
    }

    /**
     * This does nothing and never posts itself again, whereas media3's monitor sends OPTIONS and
     * reschedules itself after each interval.
     */
    @Override
    public void run() {
    }
}
