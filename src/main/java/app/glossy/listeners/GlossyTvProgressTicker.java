/*
 * Drives the glossy screen's TV progress bar for a TvSeriesSyncCallback, reaching the activity
 * through the callback's activity field. Mode 0 fills the first half slowly, one step every 20 ms
 * until the counter reaches 50; any other mode carries it from wherever it stands up to 100, one
 * step every 10 ms. Both modes share the activity's tvProgress and tvHandler, so the finishing
 * mode can pick up where the warm-up stopped.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.GlossyActivity;

/**
 * TV progress animation owned by a TvSeriesSyncCallback; mode 0 climbs to 50 every 20 ms and other
 * modes climb to 100 every 10 ms.
 */
public final class GlossyTvProgressTicker implements Runnable {
    public final int mode;
    public final TvSeriesSyncCallback parent;

    public GlossyTvProgressTicker(TvSeriesSyncCallback tvSeriesSyncCallback, int i) {
        this.mode = i;
        this.parent = tvSeriesSyncCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TvSeriesSyncCallback tvSeriesSyncCallback = this.parent;
                GlossyActivity activity = tvSeriesSyncCallback.activity;
                int i = activity.tvProgress;
                // This warm-up stops on its own at 50 and never hides the views; hiding is left to
                // the finishing mode.
                if (i < 50) {
                    int i2 = i + 1;
                    activity.tvProgress = i2;
                    activity.tvProgressBar.setProgress(i2);
                    tvSeriesSyncCallback.activity.tvHandler.postDelayed(this, 20L);
                    break;
                }
                break;
            default:
                TvSeriesSyncCallback callback = this.parent;
                GlossyActivity activity2 = callback.activity;
                int i3 = activity2.tvProgress;
                // Starting from 50, the finishing mode needs 50 more counted ticks, about half a
                // second, plus one tick that finds 100 and stops.
                if (i3 < 100) {
                    int i4 = i3 + 1;
                    activity2.tvProgress = i4;
                    activity2.tvProgressBar.setProgress(i4);
                    // All four TV header views and the bar are hidden together at 99, matching
                    // what onStart made visible.
                    if (callback.activity.tvProgress == 99) {
                        callback.activity.findViewById(R.id.tvIcon).setVisibility(View.GONE);
                        callback.activity.findViewById(R.id.tvIcon2).setVisibility(View.GONE);
                        callback.activity.findViewById(R.id.tvTitle).setVisibility(View.GONE);
                        callback.activity.findViewById(R.id.tvUpdatedDate).setVisibility(View.GONE);
                        callback.activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    callback.activity.tvHandler.postDelayed(this, 10L);
                    break;
                }
                break;
        }
    }
}
