/*
 * Scheduled work for MovieUIActivity with three jobs picked by i. Value 0 advances the shared
 * poster index in AppConfig, redraws the posters and reschedules the activity's poster runnable
 * every 20 seconds. Value 1 shows the ad dialog unless the activity is finishing. Any other value
 * calls ViewUtils.setupViews once per section with lists of view names for the live, movie and
 * series refresh controls.
 */
package app.glossy.listeners;

import android.os.Handler;

import com.selrotra.br.activity.ui.MovieUIActivity;

import app.common.AppUtils;
import config.AppConfig;
import app.ui.ViewUtils;

public final class MovieRefreshRunnable implements Runnable {
    public final int i;
    public final MovieUIActivity activity;

    public MovieRefreshRunnable(MovieUIActivity activity, int i) {
        this.i = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MovieUIActivity activity = this.activity;
        switch (this.i) {
            case 0:
                Handler handler = activity.handler;
                // An empty rotation list cancels pending poster posts instead of rescheduling, so
                // the cycle stops until something posts it again.
                if (!AppConfig.rotationItems.isEmpty()) {
                    // The index wraps: with 3 items it goes 0, 1, 2, then back to 0.
                    if (AppConfig.rotationIndex < AppConfig.rotationItems.size() - 1) {
                        AppConfig.rotationIndex++;
                    } else {
                        AppConfig.rotationIndex = 0;
                    }
                    activity.showPosters();
                    // It reposts activity.posterRunnable, not necessarily this instance, 20000 ms,
                    // that is 20 seconds, after the posters are redrawn.
                    handler.postDelayed(activity.posterRunnable, 20000);
                } else {
                    handler.removeCallbacks(activity.posterRunnable);
                }
                break;
            case 1:
                // The finishing check keeps a dialog from being shown on an activity that is
                // closing.
                if (!activity.isFinishing()) {
                    AppUtils.showAdDialog(activity);
                }
                break;
            default:
                ViewUtils.setupViews(activity, new String[]{"btn_refresh_live", "iv_refresh_live", "refresh_live", "btn_live_refresh", "download_live", "iv_live_download", "live_refresh", "img_refresh_live"});
                ViewUtils.setupViews(activity, new String[]{"btn_refresh_movies", "iv_refresh_movies", "refresh_movies", "btn_movies_refresh", "download_movies", "iv_movies_download", "movies_refresh", "img_refresh_movies", "btn_vod_refresh"});
                ViewUtils.setupViews(activity, new String[]{"btn_refresh_series", "iv_refresh_series", "refresh_series", "btn_series_refresh", "download_series", "iv_series_download", "series_refresh", "img_refresh_series"});
                break;
        }
    }
}
