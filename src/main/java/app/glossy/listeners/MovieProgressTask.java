package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

/**
 * MovieProgressTask
 *
 * Progress-bar Runnable for the TV-date loader, used in two modes by
 * {@link MovieLoadCallback}:
 *  - preload mode: advances {@code tvProgress} up to 50 (posted from
 *    showProgress).
 *  - finish mode: advances from current value to 100, hides the loader
 *    UI elements when it hits 99, and reschedules itself with a
 *    10 ms delay until the bar fills.
 */
public final class MovieProgressTask implements Runnable {

    public final MovieLoadCallback parent;
    public final int mode;

    public MovieProgressTask(MovieLoadCallback cb, int m) {
        this.parent = cb;
        this.mode = m;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:  // preload: advance up to 50, reschedule every 20 ms
                // Both modes share the activity's tvProgress counter, so a preload tick still
                // queued when finish mode starts also advances it; the bar can then fill in fewer
                // than 100 steps.
                if (parent.activity.tvProgress < 50) {
                    parent.activity.tvProgress++;
                    parent.activity.tvProgressBar.setProgress(parent.activity.tvProgress);
                    parent.activity.tvHandler.postDelayed(this, 20L);
                }
                break;
            default: // finish: advance to 100, hide loader at 99, reschedule every 10 ms
                // Finish mode starts from wherever preload left the counter. From 50 that is 50
                // ticks, about 0.5 s at 10 ms each; from 0 it is 100 ticks.
                if (parent.activity.tvProgress < 100) {
                    parent.activity.tvProgress++;
                    parent.activity.tvProgressBar.setProgress(parent.activity.tvProgress);
                    // The views are hidden at 99, not 100, so they disappear one tick before the
                    // last increment. The final tick to 100 updates a bar that is already gone.
                    if (parent.activity.tvProgress == 99) {
                        // hide all loader UI elements once the bar hits 99
                        parent.activity.findViewById(R.id.ll_progress_bas_container).setVisibility(View.GONE);
                        parent.activity.findViewById(R.id.panell).setVisibility(View.GONE);
                        parent.activity.findViewById(R.id.date_container).setVisibility(View.GONE);
                        parent.activity.findViewById(R.id.live_lay).setVisibility(View.GONE);
                        parent.activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    // This re-posts the same instance. The chain ends only when the counter
                    // reaches 100, so nothing here removes it early.
                    parent.activity.tvHandler.postDelayed(this, 10L);
                }
                break;
        }
    }
}
