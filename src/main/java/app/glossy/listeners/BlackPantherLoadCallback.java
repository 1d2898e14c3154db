/*
 * Drives the progress UI around a series download (mode 0) or a live TV download (any other mode)
 * on BlackPantherActivity. onStart shows the dialog and the section's progress views, resets its
 * counter and posts a ticker that creeps the bar to 50 while the request runs. onFinish dismisses
 * the dialog and, unless the activity is finishing, does one of two things: it posts a second
 * ticker that carries the bar from where it stands to 100 and hides the views, or it hides the bar
 * and shows an error toast. Both methods share the activity's progress value, bar and handler with
 * the tickers they post.
 */
package app.glossy.listeners;

import android.view.View;
import android.widget.Toast;

import callbacks.DateUpdateListener;
import com.selrotra.br.R;
import com.selrotra.br.activity.ui.BlackPantherActivity;
import toasts.ToastUtils;

public final class BlackPantherLoadCallback implements DateUpdateListener {

    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherLoadCallback(BlackPantherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Any mode other than 0 falls into the live TV branch, so the class has exactly two
        // behaviours.
        switch (mode) {
            case 0:
                activity.progressDialog.show();
                activity.findViewById(R.id.tv_bt_text).setVisibility(View.VISIBLE);
                activity.seriesProgress.setVisibility(View.VISIBLE);
                // The counter is reset before the ticker is posted because
                // BlackPantherSeriesTicker reads and increments this same field. A value left over
                // from an earlier load would make the bar start part of the way along.
                activity.seriesProgressValue = 0;
                activity.seriesProgress.setProgress(0);
                // The 20 ms start delay matches the ticker's own repost interval. A slow request
                // therefore reaches the halfway mark after roughly 50 × 20 = 1000 ms and holds
                // there.
                activity.seriesHandler.postDelayed(new BlackPantherSeriesTicker(this, 0), 20);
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
                activity.liveHandler.postDelayed(new BlackPantherTvTicker(this, 0), 20);
                break;
        }
    }

    @Override
    public void onFinish(String status, String message) {
        switch (mode) {
            case 0:
                activity.progressDialog.dismiss();
                // The dialog is dismissed first in both branches. The isFinishing check then keeps
                // toasts and handler posts from being issued against an activity that is already
                // closing.
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // On status "1" the finishing ticker advances in 10 ms steps, so from a
                        // bar at 50 the remaining 50 ticks take about 500 ms; updateDateStatus
                        // gets false as its last argument.
                        activity.seriesHandler.postDelayed(new BlackPantherSeriesTicker(this, 1), 10);
                        activity.sharedPref.W("date_series");
                        activity.updateDateStatus(activity.sharedPref.r("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
                    } else {
                        // Any status other than "1" passes the key to X instead of W and gives
                        // updateDateStatus true, and the bar is hidden at once without animating
                        // to the end.
                        activity.sharedPref.X("date_series");
                        activity.updateDateStatus(activity.sharedPref.r("date_series").isEmpty(), "date_series", true);
                        activity.seriesProgress.setVisibility(View.GONE);
                        // Status "3" shows the caller's message as given; every other non-"1"
                        // status shows the generic request_error string.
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
                        // Unlike the series branch, the live bar is redrawn from the stored
                        // counter before the finishing ticker starts.
                        activity.liveProgress.setProgress(activity.liveProgressValue);
                        activity.liveHandler.postDelayed(new BlackPantherTvTicker(this, 1), 10);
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
