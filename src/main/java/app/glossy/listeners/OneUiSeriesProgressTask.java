package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

/**
 * OneUiSeriesProgressTask — series progress Runnable used by
 * {@link OneUiLoadCallback} in {@code OneUIActivity}.
 *
 * Mode 0: preload — advance {@code seriesProgress} up to 50, rescheduling
 *   every 20 ms.
 * Other modes: finish — advance from the current value to 100, hide the
 *   loader UI elements once the bar hits 99, and reschedule itself with a
 *   10 ms delay until the bar fills.
 */
public final class OneUiSeriesProgressTask implements Runnable {

    public final OneUiLoadCallback parent;
    public final int mode;

    public OneUiSeriesProgressTask(OneUiLoadCallback cb, int m) {
        this.parent = cb;
        this.mode = m;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: // preload: advance to 50
                // Preload stops at 50 and waits for finish mode.
                if (parent.activity.seriesProgress < 50) {
                    parent.activity.seriesProgress++;
                    parent.activity.seriesProgressBar.setProgress(parent.activity.seriesProgress);
                    parent.activity.seriesHandler.postDelayed(this, 20L);
                }
                break;
            default: // finish: advance to 100, hide loader at 99
                // Finish mode continues from the shared seriesProgress value. Starting at 50, it
                // takes 50 ticks of 10 ms.
                if (parent.activity.seriesProgress < 100) {
                    parent.activity.seriesProgress++;
                    parent.activity.seriesProgressBar.setProgress(parent.activity.seriesProgress);
                    // The series loader views are hidden at 99, one tick before the counter
                    // reaches 100.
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
