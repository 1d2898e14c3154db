// Stand-in for media3's BandwidthMeter.EventListener.EventDispatcher handler-and-listener entry (media3-exoplayer).
package app.bandwidth;

import android.os.Handler;

public class ListenerEntry {
    public Handler handler;
    public Object listener;
    public boolean released;
}
