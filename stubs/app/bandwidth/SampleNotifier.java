// Stand-in for media3's bandwidth-sample notification task (media3-exoplayer).
package app.bandwidth;

public class SampleNotifier implements Runnable {
    public final ListenerEntry entry;
    public final int elapsedMs;
    public final long bytesTransferred;
    public final long bitrateEstimate;

    public SampleNotifier(ListenerEntry entry, int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        this.entry = entry;
        this.elapsedMs = elapsedMs;
        this.bytesTransferred = bytesTransferred;
        this.bitrateEstimate = bitrateEstimate;
    }

    /**
     * Empty; media3 would call onBandwidthSample unless released.
     */
    @Override
    public void run() {
    }
}
