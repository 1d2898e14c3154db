package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;

/**
 * MoviesProgressTask
 *
 * Progress-bar Runnable used in two modes by {@link MoviesCallback}:
 *  - preload mode: advances {@code moviesProgress} up to 50 (posted from
 *    showProgress).
 *  - finish mode: advances from current value to 100, hides the loader
 *    UI elements when it hits 99, and reschedules itself with a
 *    10 ms delay until the bar fills.
 */
public final class MoviesProgressTask implements Runnable {

    public final MoviesCallback parent;
    public final int mode;

    public MoviesProgressTask(MoviesCallback cb, int m) {
        this.parent = cb;
        this.mode = m;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:  // preload: advance up to 50, reschedule every 20 ms
                // Preload only moves the bar and never hides anything. If onResult is never
                // called, the loader stays visible at 50.
                if (parent.activity.moviesProgress < 50) {
                    parent.activity.moviesProgress++;
                    parent.activity.moviesProgressBar.setProgress(parent.activity.moviesProgress);
                    parent.activity.moviesHandler.postDelayed(this, 20L);
                }
                break;
            default: // finish: advance to 100, hide loader at 99, reschedule every 10 ms
                // Finish mode advances from the shared moviesProgress value, which preload may
                // still be increasing.
                if (parent.activity.moviesProgress < 100) {
                    parent.activity.moviesProgress++;
                    parent.activity.moviesProgressBar.setProgress(parent.activity.moviesProgress);
                    // At 99 the movies loader container and the bar are hidden, one tick before
                    // the counter reaches 100.
                    if (parent.activity.moviesProgress == 99) {
                        parent.activity.findViewById(R.id.live_lay_tv).setVisibility(View.GONE);
                        parent.activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    parent.activity.moviesHandler.postDelayed(this, 10L);
                }
                break;
        }
    }
}
