/*
 * Animates the live, movie or series progress bar of HalloweenUIActivity one step per run, with
 * the section chosen by the index. Each tick adds 1 to that section's progress field on the
 * activity, updates the bar, calls W and then updateDateState for the section's date key, and
 * reposts itself on that section's handler 10 ms later until the value reaches 100. At 99 the
 * section's category views and bar are hidden. Only the series ticker does extra work at the end:
 * when its value reaches 100 it reloads all three sections.
 */
package app.glossy.listeners;

import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.HalloweenUIActivity;

public final class HalloweenProgressRunnable implements Runnable {
    /**
     * 0 drives live, 1 movies, and any other value series.
     */
    public final int index;
    public final HalloweenUIActivity activity;

    public HalloweenProgressRunnable(HalloweenUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // Progress lives on the activity, not here, so it persists between posts;
                // TvProgressRunnable also advances progressLive, so both share one counter.
                int progress = activity.progressLive;
                // From 0 this takes 100 runs to stop: the value climbs 1 to 100 with about 10 ms
                // between runs, roughly one second plus handler delay.
                if (progress < 100) {
                    int value = progress + 1;
                    activity.progressLive = value;
                    activity.pbLive.setProgress(value);
                    // The views hide at 99, not 100: a run reading 98 writes 99, hides and posts;
                    // the next writes 100 and posts; the one after sees 100 and ends.
                    if (activity.progressLive == 99) {
                        View liveGroup = activity.findViewById(R.id.rl_live_cat);

                        liveGroup.setVisibility(View.GONE);
                        activity.findViewById(R.id.ll_live_cat).setVisibility(View.GONE);
                        activity.findViewById(R.id.et_search_live).setVisibility(View.GONE);
                        activity.findViewById(R.id.sp_live_group).setVisibility(View.GONE);
                        activity.pbLive.setVisibility(View.GONE);
                    }
                    w_2 wVar = activity.sharedPref;
                    // W and updateDateState run on every tick, not only the last, so the date key
                    // is handled about 100 times per animation.
                    wVar.W("date_tv");
                    activity.updateDateState(wVar.r("date_tv").isEmpty(), "date_tv", false);
                    Handler handler = activity.handlerLive;
                    // Reposting this same instance keeps its index, so the next tick stays on the
                    // live branch.
                    handler.postDelayed((Runnable) this, 10);
                }
                break;

            case 1:
                int progress2 = activity.progressMovies;
                if (progress2 < 100) {
                    int value = progress2 + 1;
                    activity.progressMovies = value;
                    activity.pbMovies.setProgress(value);
                    if (activity.progressMovies == 99) {
                        View moviesGroup = activity.findViewById(R.id.rl_movies_cat);

                        moviesGroup.setVisibility(View.GONE);
                        activity.pbMovies.setVisibility(View.GONE);
                    }
                    w_2 wVar = activity.sharedPref;
                    wVar.W("date_movies");
                    activity.updateDateState(wVar.r("date_movies").isEmpty(), "date_movies", false);
                    activity.handlerMovies.postDelayed((Runnable) this, 10);
                }
                break;

            default:
                int progress3 = activity.progressSeries;
                // Unlike the other two branches, the repost here is gated on the incremented
                // value: 98 becomes 99 and reposts, while 99 becomes 100 and falls through to the
                // reloads.
                if (progress3 < 100) {
                    int value = progress3 + 1;
                    activity.progressSeries = value;
                    activity.pbSeries.setProgress(value);
                    if (activity.progressSeries == 99) {
                        View seriesGroup = activity.findViewById(R.id.rl_series_cat);

                        seriesGroup.setVisibility(View.GONE);
                        activity.pbSeries.setVisibility(View.GONE);
                    }
                    w_2 wVar = activity.sharedPref;
                    wVar.W("date_series");
                    activity.updateDateState(wVar.r("date_series").isEmpty(), "date_series", false);
                    // The tick that ends the refresh downloads each section once; the downloads
                    // show their own progress, so this ticker is not posted again.
                    if (activity.progressSeries < 100) {
                        activity.handlerSeries.postDelayed((Runnable) this, 10);
                        break;
                    }
                    // Each reload is guarded on its own so a failure in one still lets the others
                    // run; exceptions are dropped.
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
