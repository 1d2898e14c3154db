/*
 * Serves BlackPantherActivity's movies download and a login result. For any mode but 0, onStart
 * shows the movies progress views and posts a BlackPantherMoviesTicker that creeps the bar to 50.
 * Whatever the mode, onFinish dismisses the dialog and then either posts the finishing ticker or
 * hides the bar and reports an error. onLoginResult runs only on status "1": it hands the login
 * fields to sharedPref.a0 and sets islogged through the editor held in sharedPref.E.
 */
package app.glossy.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import callbacks.DateUpdateListener;
import login.DateUpdateProgressListener;
import com.selrotra.br.R;
import com.selrotra.br.activity.ui.BlackPantherActivity;
import toasts.ToastUtils;

public final class BlackPantherLoginCallback implements DateUpdateProgressListener, DateUpdateListener {
    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherLoginCallback(BlackPantherActivity blackPantherActivity, int mode) {
        this.mode = mode;
        this.activity = blackPantherActivity;
    }

    @Override
    public void onStart() {
        // Mode 0 does nothing at start, so no progress views or ticker appear for it. onFinish
        // still dismisses the dialog for mode 0 and may post the finishing ticker.
        switch (mode) {
                case 0:
                    break;
            default:

                BlackPantherActivity blackPantherActivity = this.activity;
                blackPantherActivity.progressDialog.show();
                blackPantherActivity.findViewById(R.id.o_bt_layout).setVisibility(View.VISIBLE);
                blackPantherActivity.moviesProgress.setVisibility(View.VISIBLE);
                // Resetting moviesProgressValue before posting matters because the ticker
                // increments this shared field and stops when it reaches 50, not after a fixed
                // number of ticks.
                blackPantherActivity.moviesProgressValue = 0;
                blackPantherActivity.moviesProgress.setProgress(0);
                blackPantherActivity.moviesHandler.postDelayed(new BlackPantherMoviesTicker(this, 0), 20);
                break;
        }
    }

    @Override
    public void onFinish(String status, String message) {
        BlackPantherActivity blackPantherActivity = this.activity;
        blackPantherActivity.progressDialog.dismiss();
        // All UI work is skipped when the activity is finishing, so no runnables or toasts are
        // posted against a closing screen.
        if (!blackPantherActivity.isFinishing()) {
            if (status.equals("1")) {
                // The finishing ticker climbs one step per 10 ms from wherever the first ticker
                // left the counter. From 50 that is 50 steps, about 500 ms.
                blackPantherActivity.moviesHandler.postDelayed(new BlackPantherMoviesTicker(this, 1), 10);
                blackPantherActivity.sharedPref.W("date_movies");
                blackPantherActivity.updateDateStatus(blackPantherActivity.sharedPref.r("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
            } else {
                blackPantherActivity.sharedPref.X("date_movies");
                blackPantherActivity.updateDateStatus(blackPantherActivity.sharedPref.r("date_movies").isEmpty(), "date_movies", true);
                blackPantherActivity.moviesProgress.setVisibility(View.GONE);
                // Status "3" shows the message passed in; any other status besides "1" shows the
                // generic request_error text.
                if (status.equals("3")) {
                    ToastUtils.showToast(blackPantherActivity, message, Toast.LENGTH_SHORT);
                } else {
                    Toast.makeText(blackPantherActivity, blackPantherActivity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onLoginResult(String status, String expire_date, String active_cons, String created_at, int streambox_type, String hm_city, String msg, String pass, String cons, String server_id_smartone, String server_urls_owner, String user_name, boolean status_playlist, String js_tmdb_key, int trial_activated, String mag_urls, String force_epg, String playlist_link, String token, String mag_urls_bp, int count_login_bp, String new_app, String exp_date) {
        BlackPantherActivity blackPantherActivity = activity;
        // Nothing is stored unless status is "1" and the activity is still alive. The status and
        // user_name arguments are not passed on to a0.
        if (!blackPantherActivity.isFinishing() && status.equals("1")) {
            blackPantherActivity.sharedPref.a0(expire_date, active_cons, created_at, streambox_type, hm_city, msg, pass, cons, server_id_smartone, server_urls_owner, status_playlist, js_tmdb_key, trial_activated, mag_urls, force_epg, playlist_link, token, mag_urls_bp, count_login_bp, new_app, exp_date);
            // The cast requires sharedPref.E to hold a SharedPreferences.Editor. apply() makes
            // islogged visible in memory at once and writes it to disk in the background.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) blackPantherActivity.sharedPref.E;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }
}
