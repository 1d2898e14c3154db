/*
 * Runs a self-reposting progress animation for one section of BlackPantherActivity, chosen by
 * mode: 0 is live TV, 1 is movies and any other value is series. Each tick adds one to the
 * section's counter and hides the section's views at 99. It then passes the section's date key to
 * sharedPref.W, refreshes the date status and reposts after 10 ms until the counter reaches 100.
 * Only the series branch does more at the end: on the tick that reaches 100 it calls updateLiveTv,
 * updateMovies and updateSeries in turn.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.BlackPantherActivity;

public final class BlackPantherProgressTicker implements Runnable {
    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherProgressTicker(BlackPantherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Unlike the mode-0 tickers, this one has no halfway stop and continues from
                // whatever value the counter holds. From 0 it runs 100 ticks, about one second at
                // 10 ms each.
                if (activity.liveProgressValue < 100) {
                    activity.liveProgressValue++;
                    activity.liveProgress.setProgress(activity.liveProgressValue);
                    if (activity.liveProgressValue == 99) {
                        activity.findViewById(R.id.m_bt_layout).setVisibility(View.GONE);
                        activity.findViewById(R.id.m_bt_p_layout).setVisibility(View.GONE);
                        activity.findViewById(R.id.m_tv_layout).setVisibility(View.GONE);
                        activity.findViewById(R.id.m_tv_p_layout).setVisibility(View.GONE);
                        activity.liveProgress.setVisibility(View.GONE);
                    }
                    // W and updateDateStatus run on every tick, not only the last.
                    // updateDateStatus receives whether r returned an empty string, with false as
                    // its last argument.
                    activity.sharedPref.W("date_tv");
                    activity.updateDateStatus(activity.sharedPref.r("date_tv").equals(""), "date_tv", false);
                    activity.liveHandler.postDelayed(this, 10);
                }
                return;
            case 1:
                if (activity.moviesProgressValue < 100) {
                    activity.moviesProgressValue++;
                    activity.moviesProgress.setProgress(activity.moviesProgressValue);
                    if (activity.moviesProgressValue == 99) {
                        activity.findViewById(R.id.o_bt_layout).setVisibility(View.GONE);
                        activity.moviesProgress.setVisibility(View.GONE);
                    }
                    activity.sharedPref.W("date_movies");
                    activity.updateDateStatus(activity.sharedPref.r("date_movies").equals(""), "date_movies", false);
                    // The movies branch mirrors the live TV branch. Once moviesProgressValue is
                    // 100, the run takes the outer return and the loop ends.
                    activity.moviesHandler.postDelayed(this, 10);
                    return;
                }
                return;
            default:
                if (activity.seriesProgressValue < 100) {
                    activity.seriesProgressValue++;
                    activity.seriesProgress.setProgress(activity.seriesProgressValue);
                    // At 99 the series views are hidden, and the counter still advances one more
                    // tick.
                    if (activity.seriesProgressValue == 99) {
                        activity.findViewById(R.id.tv_bt_text).setVisibility(View.GONE);
                        activity.seriesProgress.setVisibility(View.GONE);
                    }
                    activity.sharedPref.W("date_series");
                    activity.updateDateStatus(activity.sharedPref.r("date_series").equals(""), "date_series", false);
                    // The tick that ends the refresh downloads each section once; the downloads
                    // show their own progress, so this ticker is not posted again.
                    if (activity.seriesProgressValue < 100) {
                        // For example, a counter at 98 becomes 99 here, hides the views and
                        // reposts. The next run makes it 100, skips the repost and falls through
                        // to the three reloads.
                        activity.seriesHandler.postDelayed(this, 10);
                        return;
                    }
                    // Refresh every section; a failing one must not stop the others
                    try {
                        activity.updateLiveTv();
                    } catch (Exception unused) {
                    }
                    try {
                        activity.updateMovies();
                    } catch (Exception unused2) {
                    }
                    try {
                        activity.updateSeries();
                    } catch (Exception unused3) {
                    }
                    // Any later run sees 100 in the outer check and returns at once, so the
                    // reloads fire once per climb from below 100.
                    return;
                }
                return;
        }
    }
}
