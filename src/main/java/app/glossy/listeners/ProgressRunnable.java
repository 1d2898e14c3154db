/*
 * Runs a self-reposting 10 ms progress animation directly on ChristmasUIActivity for one section
 * chosen by mode: 0 is TV, 1 is movies, and any other value is series. Each tick adds 1 to that
 * section's progress, hides its loader views at 99, calls W on the section's date key and
 * refreshes its date state with false. Only the series mode does more at the end: when progress
 * reaches 100 it calls refreshTv, refreshMovies and refreshSeries in turn.
 */
package app.glossy.listeners;

import android.support.v4.media.session.w_2;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.ChristmasUIActivity;

public final class ProgressRunnable implements Runnable {
    /**
     * Fixed for the life of the runnable; it picks the progress field, bar, handler and date key
     * that every tick uses.
     */
    public final int mode;
    public final ChristmasUIActivity activity;

    public ProgressRunnable(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int i = activity.tvProgress;
                // There is no 50 stage here, unlike the DownloadResultCallback tickers. From 0
                // this runs 100 steps, roughly one second, and a run that finds 100 posts nothing.
                if (i < 100) {
                    int i2 = i + 1;
                    activity.tvProgress = i2;
                    activity.tvProgressBar.setProgress(i2);
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.tvIcon).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvIcon2).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvTitle).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvUpdatedDate).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    // The date key is updated on every tick, not only at the end, so
                    // updateDateState can run up to 100 times per animation.
                    w_2 settings = activity.settings;
                    settings.W("date_tv");
                    activity.updateDateState(activity.settings.r("date_tv").isEmpty(), "date_tv", false);
                    // The post also happens after the step to 100; that last run then sees 100 and
                    // ends.
                    activity.tvHandler.postDelayed(this, 10);
                }
                return;
            case 1:
                int i4 = activity.movieProgress;
                // Same steps as mode 0, using the movie field, bar, loader and handler and the
                // "date_movies" key.
                if (i4 < 100) {
                    int i5 = i4 + 1;
                    activity.movieProgress = i5;
                    activity.movieProgressBar.setProgress(i5);
                    if (activity.movieProgress == 99) {
                        activity.findViewById(R.id.movie_loader).setVisibility(View.GONE);
                        activity.movieProgressBar.setVisibility(View.GONE);
                    }
                    w_2 settings2 = activity.settings;
                    settings2.W("date_movies");
                    activity.updateDateState(activity.settings.r("date_movies").isEmpty(), "date_movies", false);
                    activity.movieHandler.postDelayed(this, 10);
                }
                return;
            default:
                int i7 = activity.seriesProgress;
                if (i7 < 100) {
                    int i8 = i7 + 1;
                    activity.seriesProgress = i8;
                    activity.seriesProgressBar.setProgress(i8);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.series_loader).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    w_2 settings3 = activity.settings;
                    settings3.W("date_series");
                    activity.updateDateState(activity.settings.r("date_series").isEmpty(), "date_series", false);
                    // The tick that ends the refresh downloads each section once; the downloads
                    // show their own progress, so this ticker is not posted again.
                    if (activity.seriesProgress < 100) {
                        activity.seriesHandler.postDelayed(this, 10);
                        return;
                    }
                    // The series path refreshes all three lists; each refresh has its own catch,
                    // so one failing does not block the others.
                    try {
                        // Example: starting at 98, one tick makes 99 and hides the series views.
                        // The next tick makes 100 and falls through to these refreshes, so they
                        // run once per animation.
                        activity.refreshTv();
                    } catch (Exception e) {
                    }
                    try {
                        activity.refreshMovies();
                    } catch (Exception e2) {
                    }
                    try {
                        activity.refreshSeries();
                    } catch (Exception e3) {
                    }
                }
                return;
        }
    }
}
