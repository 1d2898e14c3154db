/*
 * Series counterpart of MoviesProgressTicker: animates GlossyActivity's seriesProgressBar by
 * reposting itself on seriesHandler until a ceiling is reached. Mode 0 is the slow creep that
 * TvSeriesSyncCallback.onStart posts for the series section. Any other mode is the fast finish
 * that its onFinish posts on success. Both modes share the activity's seriesProgress counter, so a
 * slow chain still below 50 keeps advancing it alongside the fast one.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.GlossyActivity;

public final class SeriesProgressTicker implements Runnable {
    public final int mode;
    public final TvSeriesSyncCallback parent;

    public SeriesProgressTicker(TvSeriesSyncCallback tvSeriesSyncCallback, int i) {
        this.mode = i;
        this.parent = tvSeriesSyncCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TvSeriesSyncCallback tvSeriesSyncCallback = this.parent;
                GlossyActivity activity = tvSeriesSyncCallback.activity;
                int i = activity.seriesProgress;
                // Caps the creep before the sync result at half the bar, one step about every 20
                // ms; from 0 that is 50 runs.
                if (i < 50) {
                    int i2 = i + 1;
                    activity.seriesProgress = i2;
                    activity.seriesProgressBar.setProgress(i2);
                    tvSeriesSyncCallback.activity.seriesHandler.postDelayed(this, 20L);
                    break;
                }
                break;
            default:
                TvSeriesSyncCallback callback = this.parent;
                GlossyActivity activity2 = callback.activity;
                int i3 = activity2.seriesProgress;
                if (i3 < 100) {
                    int i4 = i3 + 1;
                    activity2.seriesProgress = i4;
                    activity2.seriesProgressBar.setProgress(i4);
                    // The series loader and bar disappear at 99. One more 10 ms run lifts the
                    // counter to 100, where the check above fails and no further post is made.
                    if (callback.activity.seriesProgress == 99) {
                        callback.activity.findViewById(R.id.series_loader).setVisibility(View.GONE);
                        callback.activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    callback.activity.seriesHandler.postDelayed(this, 10L);
                    break;
                }
                break;
        }
    }
}
