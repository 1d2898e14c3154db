/*
 * Drives the series progress bar of the HalloweenUIActivity reached through a
 * SeriesUpdateCallback. Index 0 is the start phase, stepping progressSeries by 1 every 20 ms up to
 * 50 while a refresh runs; any other index is the finish phase, stepping every 10 ms to 100 and
 * hiding the series panel and bar at 99.
 */
package app.glossy.listeners;

import android.view.View;
import com.selrotra.br.R;

public final class SeriesProgressRunnable implements Runnable {
    public final int i;
    public final SeriesUpdateCallback owner;

    public SeriesProgressRunnable(SeriesUpdateCallback owner, int i) {
        this.i = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0:
                int progress = owner.activity.progressSeries;
                // Stops at 50: a run reading 49 writes 50 and posts again, and that next run sees
                // 50 and ends.
                if (progress < 50) {
                    int value = progress + 1;
                    owner.activity.progressSeries = value;
                    owner.activity.pbSeries.setProgress(value);
                    owner.activity.handlerSeries.postDelayed(this, 20);
                }
                break;
            default:
                int progress2 = owner.activity.progressSeries;
                if (progress2 < 100) {
                    int value = progress2 + 1;
                    owner.activity.progressSeries = value;
                    owner.activity.pbSeries.setProgress(value);
                    // The views hide at 99 and the ticker still posts once more, so the final run
                    // reads 100 and stops.
                    if (owner.activity.progressSeries == 99) {
                        owner.activity.findViewById(R.id.rl_series_cat).setVisibility(View.GONE);
                        owner.activity.pbSeries.setVisibility(View.GONE);
                    }
                    owner.activity.handlerSeries.postDelayed(this, 10);
                }
                break;
        }
    }
}
