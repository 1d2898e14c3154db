/*
 * Drives the TV (mode 0) or series (any other mode) refresh UI of MovieUIActivity through the
 * start and finish calls of a date update, and separately hides pop_layout when an image load
 * ends. onStart resets the section's progress counter and posts a preload ramp; onFinish posts a
 * finishing ramp on success or hides the bar on failure. Both ramps are separate Runnables that
 * read and write the same activity counter, bar and handler, so the finishing ramp counts on from
 * wherever the preload left it.
 */
package app.glossy.listeners;

import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.MovieUIActivity;

import callbacks.DateUpdateListener;
import imageload.ImageCallback;
import toasts.ToastUtils;

/**
 * MovieLoadCallback — dual-mode callback used by {@link MovieUIActivity}.
 *
 * Mode 0 — TV date update: shows and drives the TV progress bar.
 * Mode 1 — series date update: shows and drives the series progress bar.
 *
 * Also implements {@link ImageCallback}: on image load success or failure
 * the image-loading view is hidden.
 */
public final class MovieLoadCallback implements ImageCallback, DateUpdateListener {

    /**
     * Owning activity; its progress counters, bars, handlers and settings are shared with the
     * progress tasks posted from here.
     */
    public final MovieUIActivity activity;
    /**
     * 0 selects the TV views and counters; every other value falls to the series branches.
     */
    public final int mode;

    public MovieLoadCallback(MovieUIActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public void onStart() {
        switch (mode) {
            case 0:
                // show the TV-date loader, reset its progress bar to 0
                // and kick off the first ramp (up to 50) of the progress bar
                activity.loadingDialog.show();
                activity.findViewById(R.id.ll_progress_bas_container).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.panell).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.date_container).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.live_lay).setVisibility(View.VISIBLE);
                activity.tvProgressBar.setVisibility(View.VISIBLE);
                // Resetting to 0 before posting matters because the preload task only climbs while
                // the counter is under 50; a leftover value of 50 or more from an earlier refresh
                // would make it do nothing.
                activity.tvProgress = 0;
                activity.tvProgressBar.setProgress(0);
                activity.tvHandler.postDelayed(new MovieProgressTask(this, 0), 20L);
                break;
            default:
                // show the series-date loader and start its first ramp
                activity.loadingDialog.show();
                activity.findViewById(R.id.rl_progress_status_series).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new SeriesProgressTask(this, 0), 20L);
                break;
        }
    }

    /**
     * Image-load failure only hides pop_layout; no content load is started.
     */
    @Override
    public void onError(Exception e) {
        activity.findViewById(R.id.pop_layout).setVisibility(View.GONE);
    }

    @Override
    public void onSuccess() {
        // Content is loaded before pop_layout is hidden.
        MovieUIActivity.loadContent(activity);
        activity.findViewById(R.id.pop_layout).setVisibility(View.GONE);
    }

    @Override
    public void onFinish(String status, String message) {
        // status "1" is success; "3" carries a message to show on failure
        switch (mode) {
            case 0:
                // The dialog is dismissed before the isFinishing check, so it closes even when the
                // rest of the handler is skipped. status must be non-null, since equals is called
                // on it.
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // success — finish the progress bar animation and
                        // store the update date
                        activity.tvProgressBar.setProgress(activity.tvProgress);
                        // Worked example: if the preload ramp has reached 50, the finish task
                        // counts 51 to 100 in roughly 10 ms steps, hiding the TV views on its 49th
                        // tick when the counter hits 99.
                        activity.tvHandler.postDelayed(new MovieProgressTask(this, 1), 10L);
                        activity.settings.W("date_tv");
                        activity.updateDateView(activity.settings.r("date_tv").isEmpty(),
                                "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.update_success), Toast.LENGTH_SHORT).show();
                    } else {
                        // Failure path: the third updateDateView argument is true here and false
                        // on success, and the bar is hidden at once instead of ramping.
                        activity.settings.X("date_tv");
                        activity.updateDateView(activity.settings.r("date_tv").isEmpty(),
                                "date_tv", true);
                        activity.tvProgressBar.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // Unlike the TV branch, the bar is not set to the current counter before
                        // the finishing ramp is posted; that ramp sets it on its first tick.
                        activity.seriesHandler.postDelayed(new SeriesProgressTask(this, 1), 10L);
                        activity.settings.W("date_series");
                        activity.updateDateView(activity.settings.r("date_series").isEmpty(),
                                "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.update_success), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.settings.X("date_series");
                        activity.updateDateView(activity.settings.r("date_series").isEmpty(),
                                "date_series", true);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastUtils.show(activity, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.update_failed), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }
}
