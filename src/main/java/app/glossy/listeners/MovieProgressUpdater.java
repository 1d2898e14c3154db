package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.MovieUIActivity;

/**
 * MovieProgressUpdater — runnable driving the update progress bars of
 * {@link MovieUIActivity}, keyed by mode:
 *
 *   mode 0 — TV bar; hides the TV loader UI at 99
 *   mode 1 — movies bar; hides the movies loader UI at 99
 *   other  — series bar; hides the series loader UI at 99 and reloads
 *            the rows on the tick that reaches 100
 *
 * Each tick advances the bar by one until 100, stores the section's
 * update date and re-posts itself with a 10 ms delay.
 */
public final class MovieProgressUpdater implements Runnable {

    public final int mode;
    public final MovieUIActivity activity;

    public MovieProgressUpdater(MovieUIActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public final void run() {
        // Unlike the *ProgressTask classes, this runnable writes the date and refreshes the date
        // view on every tick. A full ramp from 0 does that up to 100 times.
        switch (mode) {
            case 0: // TV progress bar; hide loader UI at 99
                if (activity.tvProgress < 100) {
                    activity.tvProgress++;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // At 99 the TV loader views are hidden. The ramp still runs one more tick to
                    // reach 100.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.ll_progress_bas_container).setVisibility(View.GONE);
                        activity.findViewById(R.id.panell).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_container).setVisibility(View.GONE);
                        activity.findViewById(R.id.live_lay).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    activity.settings.W("date_tv");
                    activity.updateDateView(activity.settings.r("date_tv").isEmpty(), "date_tv", false);
                    activity.tvHandler.postDelayed(this, 10L);
                }
                break;
            case 1: // movies progress bar; hide loader UI at 99
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress++;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.live_lay_tv).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    activity.settings.W("date_movies");
                    activity.updateDateView(activity.settings.r("date_movies").isEmpty(), "date_movies", false);
                    activity.moviesHandler.postDelayed(this, 10L);
                }
                break;
            default: // series progress bar; hide loader UI at 99, reload rows
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress++;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    // The series loader views are hidden at 99, one tick before the counter
                    // reaches its limit.
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.rl_progress_status_series).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity.settings.W("date_series");
                    activity.updateDateView(activity.settings.r("date_series").isEmpty(), "date_series", false);
                    // The tick that ends the refresh downloads each section once; the downloads
                    // show their own progress, so this ticker is not posted again.
                    if (activity.seriesProgress < 100) {
                        activity.seriesHandler.postDelayed(this, 10L);
                        break;
                    }
                    // Each reload has its own try, so a failure in one row does not skip the
                    // others. The exceptions are dropped without logging.
                    try {
                        activity.reloadLive();
                    } catch (Exception e) {
                    }
                    try {
                        activity.reloadMovies();
                    } catch (Exception e) {
                    }
                    try {
                        activity.reloadSeries();
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }
}
