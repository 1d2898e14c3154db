package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

/**
 * SeriesProgressTask
 *
 * Progress-bar Runnable for the series-date loader, used in two modes by
 * {@link MovieLoadCallback}:
 *  - preload mode: advances {@code seriesProgress} up to 50 (posted from
 *    showProgress).
 *  - finish mode: advances from current value to 100, hides the loader
 *    UI elements when it hits 99, and reschedules itself with a
 *    10 ms delay until the bar fills.
 */
public final class SeriesProgressTask implements Runnable {

    public final MovieLoadCallback parent;
    public final int mode;

    public SeriesProgressTask(MovieLoadCallback cb, int m) {
        this.parent = cb;
        this.mode = m;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:  // preload: advance up to 50, reschedule every 20 ms
                // Preload stops at 50 and does nothing more until finish mode is posted.
                if (parent.activity.seriesProgress < 50) {
                    parent.activity.seriesProgress++;
                    parent.activity.seriesProgressBar.setProgress(parent.activity.seriesProgress);
                    parent.activity.seriesHandler.postDelayed(this, 20L);
                }
                break;
            default: // finish: advance to 100, hide loader at 99, reschedule every 10 ms
                // Finish mode continues from the current series counter. Starting at 50, it takes
                // 50 ticks of 10 ms each.
                if (parent.activity.seriesProgress < 100) {
                    parent.activity.seriesProgress++;
                    parent.activity.seriesProgressBar.setProgress(parent.activity.seriesProgress);
                    // The series views are hidden one tick before 100. The last tick updates a bar
                    // that is already hidden.
                    if (parent.activity.seriesProgress == 99) {
                        parent.activity.findViewById(R.id.rl_progress_status_series).setVisibility(View.GONE);
                        parent.activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    parent.activity.seriesHandler.postDelayed(this, 10L);
                }
                break;
        }
    }
}
