/*
 * Drives the movie progress bar of the activity reached through a HalloweenUpdateCallback. Index 0
 * is the start phase, stepping progressMovies by 1 every 20 ms up to 50 while a refresh runs; any
 * other index is the finish phase, stepping every 10 ms to 100 and hiding the movie panel and bar
 * at 99.
 */
package app.glossy.listeners;

import android.view.View;
import com.selrotra.br.R;

public final class MoviesProgressRunnable implements Runnable {
    public final int i;
    public final HalloweenUpdateCallback owner;

    public MoviesProgressRunnable(HalloweenUpdateCallback owner, int i) {
        this.i = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (i) {
            case 0:
                int progress = owner.activity.progressMovies;
                // Stops at 50: a run reading 49 writes 50 and posts once more, and that run sees
                // 50 and ends.
                if (progress < 50) {
                    int value = progress + 1;
                    owner.activity.progressMovies = value;
                    owner.activity.pbMovies.setProgress(value);
                    owner.activity.handlerMovies.postDelayed(this, 20);
                }
                break;
            default:
                int progress2 = owner.activity.progressMovies;
                if (progress2 < 100) {
                    int value = progress2 + 1;
                    owner.activity.progressMovies = value;
                    owner.activity.pbMovies.setProgress(value);
                    // Hiding happens at 99, one tick early; the panel stays hidden while the last
                    // step to 100 runs.
                    if (owner.activity.progressMovies == 99) {
                        owner.activity.findViewById(R.id.rl_movies_cat).setVisibility(View.GONE);
                        owner.activity.pbMovies.setVisibility(View.GONE);
                    }
                    owner.activity.handlerMovies.postDelayed(this, 10);
                }
                break;
        }
    }
}
