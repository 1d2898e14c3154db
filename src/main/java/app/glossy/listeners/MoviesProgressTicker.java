/*
 * Animates GlossyActivity's movies progress bar by reposting itself on the activity's
 * moviesHandler, advancing one step per run until a mode-dependent ceiling is reached. Mode 0 is
 * the slow creep that MoviesSyncCallback.onStart posts before the sync result arrives. Any other
 * mode is the fast finish that onFinish posts after a successful sync. Both modes read and write
 * the activity's shared moviesProgress counter.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.GlossyActivity;

public final class MoviesProgressTicker implements Runnable {
    public final int mode;
    public final MoviesSyncCallback parent;

    public MoviesProgressTicker(MoviesSyncCallback moviesSyncCallback, int i) {
        this.mode = i;
        this.parent = moviesSyncCallback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MoviesSyncCallback moviesSyncCallback = this.parent;
                GlossyActivity activity = moviesSyncCallback.activity;
                int i = activity.moviesProgress;
                // The slow creep stops at 50, so the bar fills at most halfway before the sync
                // reports back; from 0 that takes 50 runs about 20 ms apart, roughly one second.
                if (i < 50) {
                    int i2 = i + 1;
                    activity.moviesProgress = i2;
                    activity.moviesProgressBar.setProgress(i2);
                    moviesSyncCallback.activity.moviesHandler.postDelayed(this, 20L);
                    break;
                }
                break;
            default:
                MoviesSyncCallback callback = this.parent;
                GlossyActivity activity2 = callback.activity;
                int i3 = activity2.moviesProgress;
                if (i3 < 100) {
                    int i4 = i3 + 1;
                    activity2.moviesProgress = i4;
                    activity2.moviesProgressBar.setProgress(i4);
                    // The loader and bar are hidden at 99, not 100. One more run lifts the counter
                    // to 100, the check above then fails, and the chain ends without another post.
                    if (callback.activity.moviesProgress == 99) {
                        callback.activity.findViewById(R.id.movie_loader).setVisibility(View.GONE);
                        callback.activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    callback.activity.moviesHandler.postDelayed(this, 10L);
                    break;
                }
                break;
        }
    }
}
