/*
 * Handles sync lifecycle events for GlossyActivity's series section (mode 0) and its TV section
 * (any other mode). onStart shows the busy helper, makes the section's loader views and progress
 * bar visible, resets that section's counter and posts a slow ticker. onFinish dismisses the
 * helper and, unless the activity is finishing, either posts a fast finishing ticker and reports
 * completion, or records the failure, hides the bar and shows an error. Status "1" is success, and
 * "3" means the second argument is the message to show. Any other value gives the generic
 * request_error text.
 */
package app.glossy.listeners;

import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.GlossyActivity;
import callbacks.DateUpdateListener;
import toasts.ToastUtils;

public final class TvSeriesSyncCallback implements DateUpdateListener {
    public final int mode;
    public final GlossyActivity activity;

    public TvSeriesSyncCallback(GlossyActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onFinish(String str, String str2) {
        int i = this.mode;
        GlossyActivity activity = this.activity;
        switch (i) {
            case 0:
                // The helper is dismissed before the isFinishing check, so it closes even if the
                // activity is already going away.
                activity.helper.dismiss();
                if (!activity.isFinishing()) {
                    if (str.equals("1")) {
                        // The fast SeriesProgressTicker resumes from the current seriesProgress.
                        // For example, starting at 40 it runs 60 times about 10 ms apart to reach
                        // 100, hiding the series loader at 99.
                        activity.seriesHandler.postDelayed(new SeriesProgressTicker(this, 1), 10L);
                        w_2 prefs = activity.prefs;
                        prefs.W("date_series");
                        // updateSection receives whether date_series is empty after the prefs call
                        // above, plus false for success; the failure branch passes true.
                        activity.updateSection(activity.prefs.r("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        w_2 prefs2 = activity.prefs;
                        prefs2.X("date_series");
                        activity.updateSection(activity.prefs.r("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        // Code "3" shows the second argument verbatim; any other failure code
                        // shows request_error.
                        if (str.equals("3")) {
                            ToastUtils.showMessage(activity, str2, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                activity.helper.dismiss();
                if (!activity.isFinishing()) {
                    if (str.equals("1")) {
                        // Redraws the TV bar with the current tvProgress before the finishing
                        // ticker is posted; the series branch has no such step.
                        activity.tvProgressBar.setProgress(activity.tvProgress);
                        activity.tvHandler.postDelayed(new GlossyTvProgressTicker(this, 1), 10L);
                        w_2 prefs3 = activity.prefs;
                        prefs3.W("date_tv");
                        // The date bookkeeping matches the series branch, keyed by "date_tv"
                        // instead of "date_series".
                        activity.updateSection(activity.prefs.r("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        w_2 prefs4 = activity.prefs;
                        prefs4.X("date_tv");
                        activity.updateSection(activity.prefs.r("date_tv").isEmpty(), "date_tv", true);
                        // On failure only the TV bar is hidden here; the TV loader views made
                        // visible in onStart are not changed by this branch.
                        activity.tvProgressBar.setVisibility(View.GONE);
                        if (str.equals("3")) {
                            ToastUtils.showMessage(activity, str2, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
            case 0:
                GlossyActivity activity = this.activity;
                activity.helper.show();
                activity.findViewById(R.id.series_loader).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                // The counter is reset before the slow SeriesProgressTicker is posted, so the
                // creep starts from an empty bar. It stops at 50 until onFinish posts the fast
                // ticker.
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new SeriesProgressTicker(this, 0), 20L);
                break;
            default:
                GlossyActivity activity2 = this.activity;
                activity2.helper.show();
                // The TV section shows four views plus its bar; GlossyTvProgressTicker and
                // GlossyProgressTicker hide these same views, so the lists must stay in step.
                activity2.findViewById(R.id.tvIcon).setVisibility(View.VISIBLE);
                activity2.findViewById(R.id.tvIcon2).setVisibility(View.VISIBLE);
                activity2.findViewById(R.id.tvTitle).setVisibility(View.VISIBLE);
                activity2.findViewById(R.id.tvUpdatedDate).setVisibility(View.VISIBLE);
                activity2.tvProgressBar.setVisibility(View.VISIBLE);
                // Resetting tvProgress lets the ticker posted below start from zero, whatever an
                // earlier run left behind.
                activity2.tvProgress = 0;
                activity2.tvProgressBar.setProgress(0);
                activity2.tvHandler.postDelayed(new GlossyTvProgressTicker(this, 0), 20L);
                break;
        }
    }
}
