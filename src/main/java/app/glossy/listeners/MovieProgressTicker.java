/*
 * Animates the movie progress bar of the activity held by a DownloadCallback, one step per run,
 * reposting itself on the movie handler. Mode 0 adds 1 every 20 ms until progress reaches 50. Any
 * other mode adds 1 every 10 ms up to 100 and hides the loader and bar at 99.
 */
package app.glossy.listeners;

import android.view.View;
import com.selrotra.br.R;

public final class MovieProgressTicker implements Runnable {
    public final int mode;
    public final DownloadCallback owner;

    public MovieProgressTicker(DownloadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int i = owner.activity.movieProgress;
                if (i < 50) {
                    int i2 = i + 1;
                    owner.activity.movieProgress = i2;
                    owner.activity.movieProgressBar.setProgress(i2);
                    owner.activity.movieHandler.postDelayed(this, 20);
                }
                return;
            default:
                int i3 = owner.activity.movieProgress;
                if (i3 < 100) {
                    int i4 = i3 + 1;
                    owner.activity.movieProgress = i4;
                    owner.activity.movieProgressBar.setProgress(i4);
                    // The views hide at 99, one tick before the last step. From 50 the finish run
                    // takes 50 steps of 10 ms, about half a second.
                    if (owner.activity.movieProgress == 99) {
                        owner.activity.findViewById(R.id.movie_loader).setVisibility(View.GONE);
                        owner.activity.movieProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.movieHandler.postDelayed(this, 10);
                }
                return;
        }
    }
}
