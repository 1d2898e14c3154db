package exo_datasource;

import android.content.Context;

import app.handlers.InfiniteScrollListener;
import app.session2.ClickAction;

import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.LauncherActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.ProvisioningActivity;

import utils.AppUtils;

/**
 * The app's delayed steps, posted to a Handler: kind picks the step and target is the object it
 * works on.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The splash sound is over: release its player and go on to provisioning.
                LauncherActivity activity = (LauncherActivity) target;
                if (activity.player != null) {
                    activity.player.release();
                    activity.player = null;
                }
                activity.launchProvisioning();
                break;
            }
            case 12:
                if (target instanceof ClickAction) {
                    // Provisioning is done: remember when, then open home.
                    ProvisioningActivity activity = (ProvisioningActivity) ((ClickAction) target).target;
                    activity.getSharedPreferences("xt_sync_sb", Context.MODE_PRIVATE).edit()
                            .putLong(AppUtils.prefKey(activity, "done_at"), System.currentTimeMillis()).apply();
                    AppUtils.openHome(activity);
                }
                break;
            case 2:
                // Download progress of the movie details screen, polled every second.
                ((DetailsMovieActivity) target).updateDownloadProgress();
                break;
            case 7: {
                // The live grid scrolled near its end: the next page is appended.
                LiveTvActivity activity = (LiveTvActivity) ((InfiniteScrollListener) target).host;
                activity.isReload = true;
                activity.startFetch();
                break;
            }
            case 8: {
                MovieActivity activity = (MovieActivity) ((InfiniteScrollListener) target).host;
                activity.isReload = true;
                activity.startFetch();
                break;
            }
            case 14: {
                SeriesActivity activity = (SeriesActivity) ((InfiniteScrollListener) target).host;
                activity.hasMore = true;
                activity.loadSeries();
                break;
            }
            default:
                break;
        }
    }
}
