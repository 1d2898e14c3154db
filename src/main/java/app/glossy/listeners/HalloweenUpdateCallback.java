/*
 * Receives progress and result events for a movie catalogue refresh on HalloweenUIActivity.
 * onStart, for any index other than 0, shows the progress dialog, reveals the movie panel and bar,
 * resets progressMovies to 0 and starts a MoviesProgressRunnable that creeps toward 50. onFinish
 * dismisses the dialog and, on status "1", starts a second runnable that carries the bar on to 100
 * and hides it; any other status calls X on the movie date key and hides the bar. onLoginResult
 * passes account fields to a0 and sets "islogged" to true.
 */
package app.glossy.listeners;

import android.content.SharedPreferences;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.HalloweenUIActivity;

import callbacks.DateUpdateListener;
import login.DateUpdateProgressListener;
import toasts.ToastUtils;

public final class HalloweenUpdateCallback implements DateUpdateProgressListener, DateUpdateListener {
    /**
     * Only onStart reads the index: 0 makes it do nothing.
     */
    public final int index;
    public final HalloweenUIActivity activity;

    public HalloweenUpdateCallback(HalloweenUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onFinish(String status, String message) {
        // The dialog is dismissed before the finishing check so it is not left showing when the
        // activity is closing.
        activity.progressDialog.dismiss();
        if (!activity.isFinishing()) {
            // A null status throws here, since equals is called on it.
            if (status.equals("1")) {
                // The finish runnable continues from whatever progressMovies has reached, for
                // example 50, and steps by 1 every 10 ms, so about 50 more ticks hide the panel at
                // 99 and stop at 100.
                activity.handlerMovies.postDelayed(new MoviesProgressRunnable(this, 1), 10);
                w_2 session = activity.sharedPref;
                session.W("date_movies");
                activity.updateDateState(session.r("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
            } else {
                w_2 session = activity.sharedPref;
                // Failure passes the date key to X and gives updateDateState true as its last
                // argument, where success uses W and false.
                session.X("date_movies");
                activity.updateDateState(session.r("date_movies").isEmpty(), "date_movies", true);

                activity.pbMovies.setVisibility(View.GONE);

                // Status "3" shows the message passed in; every other status except "1" shows the
                // generic request error.
                if (status.equals("3")) {
                    ToastUtils.showToast(activity, message, 0);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onLoginResult(String customerName,
                  String exp_date,
                  String is_trial,
                  String active_cons,
                  int timestamp_now,
                  String status,
                  String max_connections,
                  String created_at,
                  String trial,
                  String allowed_output_formats,
                  String serverUrl,
                  String serverPort,
                  boolean subscriptionStatus,
                  String expirationDate,
                  int utcExpDate,
                  String subscriptionType,
                  String maxConnections,
                  String allowedOutputFormats,
                  String epgPrimaryUrl,
                  String epgSecondaryUrl,
                  int channelsCount,
                  String tunnelBaseUrl,
                  String tunnelApiKey) {
        // The first parameter, not status, is compared with "1"; nothing is stored unless it
        // matches and the activity is still alive.
        if (!activity.isFinishing() && customerName.equals("1")) {
            activity.sharedPref.a0(exp_date, is_trial, active_cons, timestamp_now, status, max_connections, created_at, trial, allowed_output_formats, serverUrl, subscriptionStatus, expirationDate, utcExpDate, subscriptionType, maxConnections, allowedOutputFormats, epgPrimaryUrl, epgSecondaryUrl, channelsCount, tunnelBaseUrl, tunnelApiKey);
            SharedPreferences.Editor edit = (SharedPreferences.Editor) activity.sharedPref.E;
            edit.putBoolean("islogged", true);
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background.
            edit.apply();
        }
    }

    @Override
    public final void onStart() {
        switch (index) {
            case 0:
                break;

            default:
                activity.progressDialog.show();
                activity.findViewById(R.id.rl_movies_cat).setVisibility(View.VISIBLE);
                // The panel and bar are made visible and reset to 0 before the ticker starts 20 ms
                // later, so the bar climbs from 0 toward 50 at one step per 20 ms, about one
                // second.
                activity.pbMovies.setVisibility(View.VISIBLE);
                activity.progressMovies = 0;
                activity.pbMovies.setProgress(0);
                activity.handlerMovies.postDelayed(new MoviesProgressRunnable(this, 0), 20);
                break;
        }
    }
}
