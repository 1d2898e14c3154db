/*
 * Receives login results and date-update progress for the movies section of ChristmasUIActivity,
 * and drives its movie progress bar. onLoginResult stores the login fields through the activity's
 * settings. onStart shows the dialog, loader and bar, then posts a MovieProgressTicker that climbs
 * to 50. onFinish dismisses the dialog and, on status "1", posts a second ticker that carries the
 * bar to 100 and hides it. The callback and its tickers share state only through the activity's
 * movieProgress field, movieProgressBar and movieHandler, so onStart is expected to run before
 * onFinish.
 */
package app.glossy.listeners;

import android.content.SharedPreferences;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.ChristmasUIActivity;

import callbacks.DateUpdateListener;
import login.DateUpdateProgressListener;
import toasts.ToastUtils;

public final class DownloadCallback implements DateUpdateProgressListener, DateUpdateListener {
    /**
     * Only onStart reads this: 0 starts silently, and any other value shows the movie loader.
     * onFinish behaves the same for every mode.
     */
    public final int mode;
    public final ChristmasUIActivity activity;

    public DownloadCallback(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onLoginResult(String str, String str2, String str3, String str4, int i, String str5, String str6, String str7, String str8, String str9, String str10, String str11, boolean z, String str12, int i2, String str13, String str14, String str15, String str16, String str17, int i3, String str18, String str19) {
        // Login data is stored and the logged-in flag set only for status "1" on a live activity.
        if (!this.activity.isFinishing() && str.equals("1")) {
            this.activity.settings.a0(str2, str3, str4, i, str5, str6, str7, str8, str9, str10, z, str12, i2, str13, str14, str15, str16, str17, i3, str18, str19);
            // The editor comes from settings field E by cast, so that field must hold a
            // SharedPreferences.Editor. apply writes the flag asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) this.activity.settings.E;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0:
                return;
            default:
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity = this.activity;
                christmasUIActivity.progressDialog.show();
                christmasUIActivity.findViewById(R.id.movie_loader).setVisibility(View.VISIBLE);
                christmasUIActivity.movieProgressBar.setVisibility(View.VISIBLE);
                // Progress is reset before the ticker is posted, so a second start restarts the
                // bar from 0 instead of continuing from the last run.
                christmasUIActivity.movieProgress = 0;
                christmasUIActivity.movieProgressBar.setProgress(0);
                christmasUIActivity.movieHandler.postDelayed(new MovieProgressTicker(this, 0), 20);
                return;
        }
    }

    @Override
    public void onFinish(String str, String str2) {
        // The dialog is dismissed before the isFinishing check, so it closes even when the
        // activity is going away.
        this.activity.progressDialog.dismiss();
        com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity = this.activity;
        if (!christmasUIActivity.isFinishing()) {

            // Status "1" is success: W is called on the key, updateDateState gets false, and the
            // finish ticker takes the bar from wherever the start ticker left it up to 100. Both
            // tickers then increment movieProgress until the start ticker reads 50 or more.
            if (str.equals("1")) {
                christmasUIActivity.movieHandler.postDelayed(new MovieProgressTicker(this, 1), 10);
                w_2 settings = christmasUIActivity.settings;
                settings.W("date_movies");
                christmasUIActivity.updateDateState(christmasUIActivity.settings.r("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(christmasUIActivity, christmasUIActivity.getString(R.string.title_request_completed), 0).show();
                return;
            }
            w_2 settings2 = christmasUIActivity.settings;
            settings2.X("date_movies");
            christmasUIActivity.updateDateState(christmasUIActivity.settings.r("date_movies").isEmpty(), "date_movies", true);
            christmasUIActivity.movieProgressBar.setVisibility(View.GONE);
            // Status "3" shows the message carried in str2 as is; any other failing status shows
            // the generic request_error string.
            if (str.equals("3")) {
                ToastUtils.show(christmasUIActivity, str2, 0);
            } else {
                Toast.makeText(christmasUIActivity, christmasUIActivity.getString(R.string.request_error), 0).show();
            }
        }
    }
}
