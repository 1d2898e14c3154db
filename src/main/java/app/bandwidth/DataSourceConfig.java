/*
 * Estimates download bandwidth from finished transfers and pushes each new sample to registered
 * listeners on their own handlers. onTransferStart and onTransferEnd, both synchronized, bracket
 * each counted transfer: the first start sets the timer, and each end adds a weighted sample to a
 * sliding percentile. The percentile replaces the estimate once enough time or data has been seen.
 * Before that, the estimate comes from a per-network-type table copied at construction.
 * BandwidthStateListener takes the same lock and resets these fields when the network type
 * changes.
 */
package app.bandwidth;

import collect.PlayerDefaults;
import collect.DefaultLoadControlProfile;
import collections.BitrateMap;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import transfer.DataSpec;
import transfer.TransferListener;

import util.Clock;
import util.ConnectivityMonitor;
import util.Validator;

import app.media.DispatchTask;

public final class DataSourceConfig implements BandwidthMeter, TransferListener {
    /**
     * Fixed five-value bitrate profiles built once in the static block. Nothing in this class
     * reads them.
     */
    public static final DefaultLoadControlProfile defaultBitrates;
    public static DataSourceConfig instance;
    public static final DefaultLoadControlProfile lowBitrates;
    public static final DefaultLoadControlProfile mediumBitrates;
    public static final DefaultLoadControlProfile highBitrates;
    public static final DefaultLoadControlProfile veryHighBitrates;
    public static final DefaultLoadControlProfile ultraBitrates;
    /**
     * Default bitrate per network type, copied from the constructor's map. Key 0 is the fallback.
     */
    public final BitrateMap bitrateMap;
    /**
     * A LoadingHelper of kind 0, whose target is a CopyOnWriteArrayList of ListenerEntry objects.
     */
    public final LoadingHelper listeners;
    public final Clock clock;
    public final SlidingPercentile slidingPercentile;
    public final boolean resetOnNetworkChange;
    public int networkType;
    /**
     * Count of transfers currently between start and end. The timer covers the whole period while
     * this is above zero.
     */
    public int activeTransfers;
    public long bitrateEstimate;
    public long bytesTransferred;
    /**
     * Last bitrate pushed to listeners, used to skip repeated empty reports.
     */
    public long lastReportedBitrate;
    public long totalBytes;
    public long totalTransferTime;
    public long transferStartTime;

    static {
        Long l10 = 4300000L;
        Long l11 = 3200000L;
        Long l12 = 2400000L;
        Long l13 = 1700000L;
        Long l14 = 860000L;
        defaultBitrates = PlayerDefaults.of(l10, l11, l12, l13, l14);
        Long l15 = 1500000L;
        Long l16 = 980000L;
        lowBitrates = PlayerDefaults.of(l15, l16, 750000L, 520000L, 290000L);
        Long l17 = 2000000L;
        Long l18 = 1300000L;
        Long l19 = 1000000L;
        mediumBitrates = PlayerDefaults.of(l17, l18, l19, l14, 610000L);
        highBitrates = PlayerDefaults.of(2500000L, l13, 1200000L, 970000L, 680000L);
        veryHighBitrates = PlayerDefaults.of(4700000L, 2800000L, 2100000L, l13, l16);
        ultraBitrates = PlayerDefaults.of(2700000L, l17, 1600000L, l18, l19);
    }

    /**
     * With a context, the starting network type comes from the connectivity monitor, and a
     * BandwidthStateListener is registered there weakly. Without one, the type is 0 and the
     * fallback bitrate is used.
     */
    public DataSourceConfig(Context context, HashMap<Integer, Long> hashMap, int i, Clock clock, boolean z8) {
        this.bitrateMap = BitrateMap.copyOf(hashMap);
        this.listeners = new LoadingHelper(0);
        this.slidingPercentile = new SlidingPercentile(i);
        this.clock = clock;
        this.resetOnNetworkChange = z8;
        if (context != null) {
            ConnectivityMonitor monitor = ConnectivityMonitor.getInstance(context);
            this.networkType = monitor.getNetworkType();
            this.bitrateEstimate = getBitrateEstimate(this.networkType);
            BandwidthStateListener bandwidthStateListener = new BandwidthStateListener(this);
            CopyOnWriteArrayList monitorListeners = (CopyOnWriteArrayList) monitor.listeners;
            // Drop listeners that have already been garbage collected.
            Iterator iterator = monitorListeners.iterator();
            while (iterator.hasNext()) {
                Reference reference = (WeakReference) iterator.next();
                if (reference.get() == null) {
                    monitorListeners.remove(reference);
                }
            }
            // The task is posted to the monitor's handler with the new listener, so the listener
            // is reached on the handler thread, not during construction.
            monitorListeners.add(new WeakReference(bandwidthStateListener));
            ((Handler) monitor.handler).post(new DispatchTask(monitor, 29, bandwidthStateListener));
        } else {
            this.networkType = 0;
            this.bitrateEstimate = getBitrateEstimate(0);
        }
    }

    /**
     * Looks up the given type, then type 0, then uses 1,000,000. For example, with a map holding
     * only {0: 500000}, type 5 yields 500000. With an empty map it yields 1000000.
     */
    public final long getBitrateEstimate(int i) {
        Long l10 = (Long) this.bitrateMap.get(Integer.valueOf(i));
        if (l10 == null) {
            l10 = (Long) this.bitrateMap.get(0);
        }
        return l10 == null ? 1000000L : l10.longValue();
    }

    /**
     * A report with no elapsed time, no bytes and an unchanged bitrate is dropped. Listeners
     * marked released are skipped, and each remaining one gets a SampleNotifier posted to its own
     * handler.
     */
    public final void notifyBandwidthSample(int i, long j10, long j11) {
        if (i == 0 && j10 == 0 && j11 == this.lastReportedBitrate) {
            return;
        }
        this.lastReportedBitrate = j11;
        Iterator it = ((CopyOnWriteArrayList) this.listeners.target).iterator();
        while (it.hasNext()) {
            ListenerEntry entry = (ListenerEntry) it.next();
            if (!entry.released) {
                entry.handler.post(new SampleNotifier(entry, i, j10, j11));
            }
        }
    }

    @Override
    public final synchronized void onTransferEnd(DataSpec dataSpec, boolean z8) {
        // Only network transfers without flag bit 8 are counted. onTransferStart uses the same
        // test, so the activeTransfers count stays balanced.
        if (!(z8 && (dataSpec.flags & 8) != 8)) {
            return;
        }
        Validator.checkState(this.activeTransfers > 0);
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The time is truncated to int milliseconds. A zero-length interval adds no sample and
        // keeps the timer and byte count running.
        int i = (int) (elapsedRealtime - this.transferStartTime);
        this.totalTransferTime += (long) i;
        this.totalBytes += this.bytesTransferred;
        if (i > 0) {
            // The weight is the square root of the bytes, and the value is bits per second.
            // Example: 250000 bytes in 500 ms gives weight 500 and 250000 × 8000 / 500 =
            // 4,000,000.
            this.slidingPercentile.addSample((int) Math.sqrt(this.bytesTransferred), (this.bytesTransferred * 8000.0f) / i);
            // The percentile replaces the table default only after at least 2000 ms or 524288
            // bytes in total, so a few tiny transfers cannot swing the estimate.
            if (this.totalTransferTime >= 2000 || this.totalBytes >= 524288) {
                this.bitrateEstimate = (long) this.slidingPercentile.getPercentile();
            }
            notifyBandwidthSample(i, this.bytesTransferred, this.bitrateEstimate);
            this.transferStartTime = elapsedRealtime;
            this.bytesTransferred = 0L;
        }
        this.activeTransfers--;
    }

    @Override
    public final synchronized void onTransferStart(DataSpec dataSpec, boolean z8) {
        if (!(z8 && (dataSpec.flags & 8) != 8)) {
            return;
        }
        // Only the first of several overlapping transfers starts the timer, so concurrent
        // transfers share one interval.
        if (this.activeTransfers == 0) {
            this.clock.getClass();
            this.transferStartTime = SystemClock.elapsedRealtime();
        }
        this.activeTransfers++;
    }
}
