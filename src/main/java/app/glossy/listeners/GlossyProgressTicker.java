/*
 * Animates one section's refresh progress on the glossy screen by reposting itself to that
 * section's handler every 10 ms. Each tick raises the activity's counter by one, updates the bar,
 * hides the section's loader views at 99, stamps the section date in the store and refreshes its
 * label through updateSection. The counters, bars and handlers live on the activity, so a second
 * ticker started while one is running shares the same counter. The movies ticker ends its cycle by
 * starting the TV, movie and series loads once its counter reaches 100.
 */
package app.glossy.listeners;

import android.support.v4.media.session.w_2;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.GlossyActivity;
import config.AppConfig;

/**
 * Runnable that repeats every 10 ms, raising one section's progress by 1 until it reaches 100;
 * mode 0 is TV, 1 is movies, any other value is series.
 */
public final class GlossyProgressTicker implements Runnable {
    public final int mode;
    public final GlossyActivity activity;

    public GlossyProgressTicker(GlossyActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        GlossyActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = activity.tvProgress;
                // A counter already at 100 makes the tick return without reposting, which ends the
                // loop; started from 0, it runs 100 counted ticks plus one final check.
                if (i2 < 100) {
                    int i3 = i2 + 1;
                    activity.tvProgress = i3;
                    activity.tvProgressBar.setProgress(i3);
                    // The views are hidden at 99 rather than 100 because the tick that reaches 100
                    // is the last one to run its body.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.tvIcon).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvIcon2).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvTitle).setVisibility(View.GONE);
                        activity.findViewById(R.id.tvUpdatedDate).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    w_2 prefs = activity.prefs;
                    // The date is marked and the section refreshed on every tick, so a full run
                    // from 0 does this 100 times.
                    prefs.W("date_tv");
                    // W has just stored a date and the preferences see it at once, so r returns a
                    // non-empty value and the first argument is false.
                    activity.updateSection(activity.prefs.r("date_tv").isEmpty(), "date_tv", false);
                    // Reposting to the activity's tvHandler ties the loop to that handler, so
                    // removing this runnable from it stops the animation.
                    activity.tvHandler.postDelayed(this, 10L);
                    break;
                }
                break;
            case 1:
                int i4 = activity.moviesProgress;
                if (i4 < 100) {
                    int i5 = i4 + 1;
                    activity.moviesProgress = i5;
                    activity.moviesProgressBar.setProgress(i5);
                    // Movies hides only movie_loader and its bar, whereas TV also hides its icons,
                    // title and date.
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.movie_loader).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    w_2 prefs2 = activity.prefs;
                    prefs2.W("date_movies");
                    activity.updateSection(activity.prefs.r("date_movies").isEmpty(), "date_movies", false);
                    // The tick that ends the refresh downloads each section once; the downloads
                    // show their own progress, so this ticker is not posted again.
                    if (activity.moviesProgress < 100) {
                        activity.moviesHandler.postDelayed(this, 10L);
                        break;
                    }
                    // Each load has its own try block, so a failure in one section does not stop
                    // the others from loading.
                    try {
                        // The loads always start in the same order: TV, then movies, then series.
                        activity.loadTvData();
                    } catch (Exception e) {
                    }
                    try {
                        activity.loadMoviesData();
                    } catch (Exception e2) {
                    }
                    try {
                        activity.loadSeriesData();
                    } catch (Exception e3) {
                    }
                    break;
                }
                break;
            default:
                // Any mode other than 0 or 1 drives the series counter and handler, working like
                // the TV branch but hiding only series_loader and its bar.
                int i6 = activity.seriesProgress;
                if (i6 < 100) {
                    int i7 = i6 + 1;
                    activity.seriesProgress = i7;
                    activity.seriesProgressBar.setProgress(i7);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.series_loader).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    w_2 prefs3 = activity.prefs;
                    prefs3.W("date_series");
                    activity.updateSection(activity.prefs.r("date_series").isEmpty(), "date_series", false);
                    activity.seriesHandler.postDelayed(this, 10L);
                    break;
                }
                break;
        }
    }
}
