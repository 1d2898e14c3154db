/*
 * Keeps a bandwidth meter's estimate matched to the current network type. The connectivity monitor
 * calls onNetworkTypeChanged; it locks the shared meter, records the new type, and for most types
 * reloads the default bitrate, reports the pending sample and clears all accumulated transfer
 * statistics.
 */
package app.bandwidth;

import android.os.SystemClock;

public final class BandwidthStateListener {
    public final DataSourceConfig meter;

    public BandwidthStateListener(DataSourceConfig meter) {
        this.meter = meter;
    }

    /**
     * The type is adopted only when none is known yet (0) or the meter allows resets. Repeating
     * the current type changes nothing.
     */
    public final void onNetworkTypeChanged(int i) {
        DataSourceConfig dataSourceConfig = this.meter;
        synchronized (dataSourceConfig) {
            try {
                int i5 = dataSourceConfig.networkType;
                if (i5 == 0 || dataSourceConfig.resetOnNetworkChange) {
                    if (i5 != i) {
                        dataSourceConfig.networkType = i;
                        // Types 0, 1 and 8 only record the new type. Every other type also gets a
                        // fresh default estimate and a full reset of byte counts, timers and
                        // percentile samples.
                        if (i != 1 && i != 0 && i != 8) {
                            dataSourceConfig.bitrateEstimate = dataSourceConfig.getBitrateEstimate(i);
                            dataSourceConfig.clock.getClass();
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // The elapsed time counts only while a transfer is active, so the
                            // bytes gathered so far are reported before the counters are zeroed.
                            // Restarting the timer at now keeps the next sample from spanning the
                            // switch.
                            dataSourceConfig.notifyBandwidthSample(dataSourceConfig.activeTransfers > 0 ? (int) (elapsedRealtime - dataSourceConfig.transferStartTime) : 0, dataSourceConfig.bytesTransferred, dataSourceConfig.bitrateEstimate);
                            dataSourceConfig.transferStartTime = elapsedRealtime;
                            dataSourceConfig.bytesTransferred = 0L;
                            dataSourceConfig.totalBytes = 0L;
                            dataSourceConfig.totalTransferTime = 0L;
                            SlidingPercentile slidingPercentile = dataSourceConfig.slidingPercentile;
                            slidingPercentile.samples.clear();
                            slidingPercentile.index = -1;
                            slidingPercentile.totalWeight = 0;
                            slidingPercentile.sum = 0;
                        }
                    }
                }
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }
}
