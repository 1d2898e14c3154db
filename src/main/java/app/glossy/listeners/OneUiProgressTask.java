/*
 * Ticks one of three OneUIActivity progress bars from its current value up to 100, one step per
 * run: mode 0 the TV bar, mode 1 the movies bar, any other mode the series bar. Each run re-posts
 * itself on the section's handler after 10 ms until the counter reaches 100, so the counter, bar
 * and handler on the activity are the shared state, and the caller sets the starting value. On the
 * step that reaches 99 the section's loader views are hidden, and each step also passes the
 * section's date key to settings.W and refreshes updateDateView.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.OneUIActivity;

/**
 * OneUiProgressTask — three-mode progress runnable in {@link OneUIActivity}.
 *
 * 0 — TV bar · advances to 100, hides the TV loader UI at 99
 * 1 — movies bar · advances to 100, hides the movies loader UI at 99
 * other — series bar · advances to 100, hides the series loader UI at 99
 *
 * Each tick stores the section's update date and re-posts itself after 10 ms.
 */
public final class OneUiProgressTask implements Runnable {

    /**
     * 0 is TV, 1 is movies, every other value series.
     */
    public final int mode;
    public final OneUIActivity activity;

    public OneUiProgressTask(OneUIActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Worked example: starting at 0, runs 1 to 100 each add one and re-post; run 99
                // hides the views, and run 101 sees 100, does nothing and is not posted again,
                // ending the chain. A start value of 100 or more ends it on the first run.
                if (activity.tvProgress < 100) {
                    activity.tvProgress++;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.ll_progress_bas_container).setVisibility(View.GONE);
                        activity.findViewById(R.id.panell).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_container).setVisibility(View.GONE);
                        activity.findViewById(R.id.live_lay).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    // Runs on every step, not only the last, so with a start of 0 the key is
                    // passed 100 times.
                    activity.settings.W("date_tv");
                    activity.updateDateView(activity.settings.r("date_tv").isEmpty(),
                            "date_tv", false);
                    activity.tvHandler.postDelayed(this, 10L);
                }
                break;
            case 1:
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress++;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.live_lay_tv).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    activity.settings.W("date_movies");
                    activity.updateDateView(activity.settings.r("date_movies").isEmpty(),
                            "date_movies", false);
                    activity.moviesHandler.postDelayed(this, 10L);
                }
                break;
            default:
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress++;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.rl_progress_status_series).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity.settings.W("date_series");
                    activity.updateDateView(activity.settings.r("date_series").isEmpty(),
                            "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10L);
                }
                break;
        }
    }
}
