/*
 * Handles start and finish events of a catalogue refresh on HalloweenUIActivity, with index 0
 * covering series and any other index covering live TV. onStart shows the progress dialog, reveals
 * that section's views and bar, resets its progress to 0 and starts a creeping ticker. onFinish
 * dismisses the dialog and, if the activity is still alive, either calls W on the date key and
 * runs a finishing ticker to 100, or on failure calls X on it, hides the bar and shows an error
 * toast. The tickers are SeriesProgressRunnable and TvProgressRunnable, both reaching the activity
 * through this object.
 */
package app.glossy.listeners;

import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.HalloweenUIActivity;

import callbacks.DateUpdateListener;
import toasts.ToastUtils;

public final class SeriesUpdateCallback implements DateUpdateListener {
    /**
     * 0 selects series; every other value, negative ones too, selects live TV.
     */
    public final int index;
    public final HalloweenUIActivity activity;

    public SeriesUpdateCallback(HalloweenUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFinish(String result, String errorMsg) {
        switch (index) {
            case 0:
                // The dialog is dismissed before the finishing check so it does not outlive a
                // closing activity.
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    // Only "1" counts as success; "3" shows the message passed in and anything
                    // else the generic error; a null result throws.
                    if (result.equals("1")) {
                        // The finish ticker continues from the current progressSeries, so from 50
                        // it needs about 50 ten-millisecond steps to hide the panel at 99 and stop
                        // at 100.
                        activity.handlerSeries.postDelayed(new SeriesProgressRunnable(this, 1), 10);
                        w_2 session = activity.sharedPref;
                        session.W("date_series");
                        activity.updateDateState(session.r("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        w_2 session = activity.sharedPref;
                        session.X("date_series");
                        activity.updateDateState(session.r("date_series").isEmpty(), "date_series", true);
                        // Failure hides only the bar; the category panel shown in onStart stays
                        // visible.
                        activity.pbSeries.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            ToastUtils.showToast(activity, errorMsg, 0);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (result.equals("1")) {
                        // Unlike the series branch, the live bar is first set to the current
                        // progressLive before the finish ticker starts.
                        activity.pbLive.setProgress(activity.progressLive);
                        activity.handlerLive.postDelayed(new TvProgressRunnable(this, 1), 10);
                        w_2 session = activity.sharedPref;
                        session.W("date_tv");
                        activity.updateDateState(session.r("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        w_2 session = activity.sharedPref;
                        session.X("date_tv");
                        activity.updateDateState(session.r("date_tv").isEmpty(), "date_tv", true);
                        // As with series, only the bar is hidden on failure; the live views made
                        // visible in onStart remain.
                        activity.pbLive.setVisibility(View.GONE);
                        if (result.equals("3")) {
                            ToastUtils.showToast(activity, errorMsg, 0);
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
        switch (index) {
            case 0:
                activity.progressDialog.show();
                activity.findViewById(R.id.rl_series_cat).setVisibility(View.VISIBLE);
                activity.pbSeries.setVisibility(View.VISIBLE);
                activity.progressSeries = 0;
                activity.pbSeries.setProgress(0);
                // The 20 ms start ticker climbs from 0 to 50, about one second, then stops until
                // onFinish starts the 10 ms finish ticker.
                activity.handlerSeries.postDelayed(new SeriesProgressRunnable(this, 0), 20);
                break;
            default:
                activity.progressDialog.show();
                // These four views plus the bar are the same ones TvProgressRunnable hides when
                // progress reaches 99.
                activity.findViewById(R.id.rl_live_cat).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ll_live_cat).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.et_search_live).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.sp_live_group).setVisibility(View.VISIBLE);
                activity.pbLive.setVisibility(View.VISIBLE);
                activity.progressLive = 0;
                activity.pbLive.setProgress(0);
                activity.handlerLive.postDelayed(new TvProgressRunnable(this, 0), 20);
                break;
        }
    }
}
