/*
 * Runs the progress UI around a series download (mode 0) or a live TV download (any other mode) on
 * OneUIActivity. onStart shows the dialog and the section's progress views, zeroes its counter and
 * posts a ticker that creeps the bar toward 50. onFinish dismisses the dialog and, unless the
 * activity is finishing, either posts a ticker that completes the bar and hides the views, or
 * hides the bar and shows an error toast. The tickers read and write the same counter, bar and
 * handler fields on the activity as this class does.
 */
package app.glossy.listeners;

import android.view.View;
import android.widget.Toast;

import callbacks.DateUpdateListener;
import com.selrotra.br.R;
import com.selrotra.br.activity.ui.OneUIActivity;
import toasts.ToastUtils;

public final class OneUiLoadCallback implements DateUpdateListener {

    public final int mode;
    public final OneUIActivity activity;

    public OneUiLoadCallback(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Only mode 0 selects series; every other value runs the live TV branch.
        switch (mode) {
            case 0:
                activity.progressDialog.show();
                activity.findViewById(R.id.rl_progress_status_series).setVisibility(View.VISIBLE);
                activity.seriesProgressBar.setVisibility(View.VISIBLE);
                // On this activity seriesProgress is the int counter and seriesProgressBar is the
                // view. Resetting the counter first lets OneUiSeriesProgressTask climb from 0
                // rather than from an earlier load's value.
                activity.seriesProgress = 0;
                activity.seriesProgressBar.setProgress(0);
                activity.seriesHandler.postDelayed(new OneUiSeriesProgressTask(this, 0), 20L);
                break;
            default:
                activity.progressDialog.show();
                activity.findViewById(R.id.m_bt_layout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.m_bt_p_layout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.m_tv_layout).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.m_tv_p_layout).setVisibility(View.VISIBLE);
                activity.liveProgress.setVisibility(View.VISIBLE);
                activity.liveProgressValue = 0;
                activity.liveProgress.setProgress(0);
                // OneUiProgressTicker reposts every 20 ms, so if no reply arrives the bar holds at
                // 50 after about one second.
                activity.liveHandler.postDelayed(new OneUiProgressTicker(this, 0), 20L);
                break;
        }
    }

    @Override
    public void onFinish(String status, String message) {
        switch (mode) {
            case 0:
                activity.progressDialog.dismiss();
                // Work after the dismiss is skipped for a finishing activity, so no toast or
                // handler post targets a closing screen.
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // Status "1" finishes the bar in 10 ms steps: from a counter at 50, the
                        // remaining 50 steps take about half a second. updateDateStatus gets false
                        // as its last argument.
                        activity.seriesHandler.postDelayed(new OneUiSeriesProgressTask(this, 1), 10L);
                        activity.sharedPref.W("date_series");
                        activity.updateDateStatus(activity.sharedPref.r("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        // On any other status the date key goes to X instead of W and
                        // updateDateStatus gets true. The bar is then hidden at once without
                        // animating.
                        activity.sharedPref.X("date_series");
                        activity.updateDateStatus(activity.sharedPref.r("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                        // Status "3" shows the caller's message; any other status shows the
                        // generic request_error text.
                        if (status.equals("3")) {
                            ToastUtils.showToast(activity, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            default:
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // The live bar is redrawn from the counter before the finishing ticker is
                        // posted; the series branch does not do this.
                        activity.liveProgress.setProgress(activity.liveProgressValue);
                        activity.liveHandler.postDelayed(new OneUiProgressTicker(this, 1), 10L);
                        activity.sharedPref.W("date_tv");
                        activity.updateDateStatus(activity.sharedPref.r("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        activity.sharedPref.X("date_tv");
                        activity.updateDateStatus(activity.sharedPref.r("date_tv").isEmpty(), "date_tv", true);
                        activity.liveProgress.setVisibility(View.GONE);
                        if (status.equals("3")) {
                            ToastUtils.showToast(activity, message, Toast.LENGTH_SHORT);
                        } else {
                            Toast.makeText(activity, activity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
        }
    }
}
