/*
 * Animates the series progress bar of the activity held by a DownloadResultCallback, reposting
 * itself on the series handler. Mode 0 adds 1 every 20 ms until progress reaches 50. Any other
 * mode adds 1 every 10 ms until 100 and hides the series loader and bar at 99.
 */
package app.glossy.listeners;

import android.view.View;
import com.selrotra.br.R;

public final class ProgressTicker implements Runnable {
    public final int mode;
    public final DownloadResultCallback owner;

    public ProgressTicker(DownloadResultCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int i = owner.activity.seriesProgress;
                // Example: from 0, fifty runs bring the value to 50 in about one second. The run
                // posted after that finds 50 and stops without reposting.
                if (i < 50) {
                    int i2 = i + 1;
                    owner.activity.seriesProgress = i2;
                    owner.activity.seriesProgressBar.setProgress(i2);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                }
                return;
            default:
                int i3 = owner.activity.seriesProgress;
                if (i3 < 100) {
                    int i4 = i3 + 1;
                    owner.activity.seriesProgress = i4;
                    owner.activity.seriesProgressBar.setProgress(i4);
                    // Hiding at 99 leaves one more step to 100, after which the next run finds 100
                    // and stops.
                    if (owner.activity.seriesProgress == 99) {
                        owner.activity.findViewById(R.id.series_loader).setVisibility(View.GONE);
                        owner.activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.seriesHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
