/*
 * Serves three roles, told apart only by what the caller stores in the fields. As a download
 * reporter, source leads through a ListCallback and a ServiceRunnable to the DownloadService, and
 * keyOrHandler holds a OneUiFinishTask created lazily on the main looper. In that role
 * reportProgress limits updates to about one every 100 ms, plus completion. As a Source clock,
 * source holds a PlaybackSpeed and keyOrHandler a Clock, and the position is baseValue plus the
 * time since start. As a stored long, keyOrHandler is the preference key and the value is cached
 * in lastTimeMillis.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.selrotra.br.activity.DownloadService;

import app.ui.ListCallback;
import app.checks.Checks;
import app.media.PlaybackSpeed;
import app.playback.OneUiFinishTask;
import app.playback2.Source;
import app.events.PreferenceHolder;
import app.service.ServiceRunnable;
import androidx.media3.common.util.Clock;
import util.TimeUtils;

/**
 * Shared state for a download progress reporter, a playback clock and a stored long preference;
 * the Object fields hold a different type depending on which of these uses the instance serves.
 */
public final class TransferProgressTracker implements Source {
    /**
     * Holds the preference default, the clock's base position in microseconds, or the byte count
     * at the last progress report, depending on the role.
     */
    public long baseValue;
    public Object keyOrHandler;
    /**
     * Holds System.currentTimeMillis of the last progress report, SystemClock.elapsedRealtime at
     * the last clock rebase, or the cached preference value.
     */
    public long lastTimeMillis;
    public Object source;
    /**
     * Set once the first progress report has gone out, the clock is running, or the preference has
     * been loaded.
     */
    public boolean started;

    public TransferProgressTracker(PreferenceHolder holder, String key, long defaultValue) {
        this.source = holder;
        Checks.checkNotEmpty(key);
        this.keyOrHandler = key;
        this.baseValue = defaultValue;
    }

    public void ensureHandler() {
        // Creation is double-checked under the class lock, so two threads entering together do not
        // both create a handler. The handler runs on the main looper, so messages sent from
        // download threads are handled on the main thread.
        if (((OneUiFinishTask) this.keyOrHandler) != null) {
            return;
        }
        synchronized (TransferProgressTracker.class) {
            if (((OneUiFinishTask) this.keyOrHandler) == null) {
                this.keyOrHandler = new OneUiFinishTask(this, Looper.getMainLooper(), 5);
            }
        }
    }

    @Override
    public PlaybackSpeed getFormat() {
        return (PlaybackSpeed) this.source;
    }

    public void sendPercent(float percent) {
        ServiceRunnable binding = (ServiceRunnable) ((ListCallback) this.source).target;
        // Nothing is sent once the service reports it has stopped. Otherwise message 1 carries the
        // fraction as a whole percent; for example, 0.437 gives 43.
        if (Boolean.FALSE.equals(((DownloadService) binding.target).isStopped)) {
            DownloadService downloadService = (DownloadService) binding.target;
            Message obtain = downloadService.handler.obtainMessage();
            obtain.what = 1;
            obtain.obj = com.google.protobuf.X_2.n(new StringBuilder(), (int) (percent * 100.0f), "");
            downloadService.handler.sendMessage(obtain);
        }
    }

    public void sendProgress(long downloaded, long total, float fraction, float speed) {
        // On the main thread only the percent goes straight to the service, and the byte counts
        // and speed are dropped. On other threads all four values go as message 2 to the
        // main-looper handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sendPercent(fraction);
            return;
        }
        ensureHandler();
        Message obtain = ((OneUiFinishTask) this.keyOrHandler).obtainMessage();
        obtain.what = 2;
        Bundle data = new Bundle();
        data.putLong("numBytes", downloaded);
        data.putLong("totalBytes", total);
        data.putFloat("percent", fraction);
        data.putFloat("speed", speed);
        obtain.setData(data);
        ((OneUiFinishTask) this.keyOrHandler).sendMessage(obtain);
    }

    @Override
    public void setFormat(PlaybackSpeed format) {
        // Rebasing first fixes the time played so far at the old speed, so the new speed applies
        // only from this point on.
        if (this.started) {
            rebase(getDurationUs());
        }
        this.source = format;
    }

    @Override
    public long getDurationUs() {
        long position = this.baseValue;
        if (this.started) {
            ((Clock) this.keyOrHandler).getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - this.lastTimeMillis;
            PlaybackSpeed format = (PlaybackSpeed) this.source;
            // At speed 1.0 the elapsed milliseconds are converted by TimeUtils.msToUs; at any
            // other speed they are multiplied by format.scaledUsPerMs. The result is baseValue
            // plus that amount while started, or baseValue alone while stopped.
            if (format.speed == 1.0f) {
                elapsedRealtime = TimeUtils.msToUs(elapsedRealtime);
            } else {
                elapsedRealtime *= format.scaledUsPerMs;
            }
            position += elapsedRealtime;
        }
        return position;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    /**
     * Moves the base to startTimeUs and, while running, restarts the elapsed time from now, so
     * getDurationUs counts from the new base.
     */
    public void rebase(long startTimeUs) {
        this.baseValue = startTimeUs;
        if (this.started) {
            ((Clock) this.keyOrHandler).getClass();
            this.lastTimeMillis = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        // A second call while running keeps the original start time.
        if (this.started) {
            return;
        }
        ((Clock) this.keyOrHandler).getClass();
        this.lastTimeMillis = SystemClock.elapsedRealtime();
        this.started = true;
    }

    public void reportProgress(long numBytes, long totalBytes, float percent) {
        // The first report announces the start: on the main thread as message 0 to the service,
        // and on other threads as message 1 with totalBytes to the handler.
        if (!this.started) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                DownloadService downloadService = (DownloadService) ((ServiceRunnable) ((ListCallback) this.source).target).target;
                Message newMessage = downloadService.handler.obtainMessage();
                newMessage.what = 0;
                downloadService.handler.sendMessage(newMessage);
            } else {
                ensureHandler();
                Message obtain = ((OneUiFinishTask) this.keyOrHandler).obtainMessage();
                obtain.what = 1;
                Bundle data = new Bundle();
                data.putLong("totalBytes", totalBytes);
                obtain.setData(data);
                ((OneUiFinishTask) this.keyOrHandler).sendMessage(obtain);
            }
            this.started = true;
        }

        // All three values at -1 are forwarded unchanged as a signal, skipping the rate limit and
        // completion handling.
        if (numBytes == -1 && totalBytes == -1 && percent == -1.0f) {
            sendProgress(-1, -1, -1.0f, -1.0f);
            return;
        }
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - this.lastTimeMillis;

        // Updates go out at most about once every 100 ms, but a finished transfer is always
        // reported. While lastTimeMillis is still 0, the first elapsed time is very large, so the
        // first report is sent.
        if (elapsed >= 100 || numBytes == totalBytes || percent >= 1.0f) {
            // An elapsed time of 0 becomes 1 to avoid division by zero. Speed is bytes per ms
            // since the last report; for example, 60,000 bytes now, 10,000 before and 200 ms give
            // 250.
            long after = elapsed == 0 ? elapsed + 1 : elapsed;
            sendProgress(numBytes, totalBytes, percent, (numBytes - this.baseValue) / after);
            this.lastTimeMillis = System.currentTimeMillis();
            this.baseValue = numBytes;
        }

        // Completion is posted as message 3 only from a worker thread; on the main thread no
        // completion message is sent.
        boolean isComplete = (numBytes == totalBytes) || (percent >= 1.0f);
        if (isComplete && Looper.myLooper() != Looper.getMainLooper()) {
            ensureHandler();
            Message message2 = ((OneUiFinishTask) this.keyOrHandler).obtainMessage();
            message2.what = 3;
            ((OneUiFinishTask) this.keyOrHandler).sendMessage(message2);
        }
    }

    public long loadFromPrefs() {
        // Reads the stored value once, with baseValue as the default, and after that returns the
        // cached copy.
        if (!this.started) {
            this.started = true;
            this.lastTimeMillis = ((PreferenceHolder) this.source).getPreferences().getLong((String) this.keyOrHandler, this.baseValue);
        }
        return this.lastTimeMillis;
    }

    public void saveToPrefs(long value) {
        SharedPreferences.Editor edit = ((PreferenceHolder) this.source).getPreferences().edit();
        edit.putLong((String) keyOrHandler, value);
        // apply writes to disk in the background, and the cache is updated at once, so
        // loadFromPrefs returns the new value.
        edit.apply();
        this.lastTimeMillis = value;
    }

    /**
     * Leaves every field at zero, null or false. The progress and clock roles need source set
     * before use, and the clock role also needs keyOrHandler; ensureHandler fills keyOrHandler
     * only when it is null.
     */
    public TransferProgressTracker() {}
}
