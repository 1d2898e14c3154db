/*
 * Reacts to the movies sync lifecycle of GlossyActivity. onStart shows the busy helper and the
 * loader, then starts a slow MoviesProgressTicker; in mode 0 it does nothing. onLoginResult saves
 * the returned account settings. onFinish either starts the fast finishing ticker or records the
 * failure and shows an error. Status codes arrive as strings: "1" is success, "3" means the second
 * argument holds the message to show, and any other value gives a generic error.
 */
package app.glossy.listeners;

import android.content.SharedPreferences;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.GlossyActivity;
import callbacks.DateUpdateListener;
import login.DateUpdateProgressListener;
import toasts.ToastUtils;

public final class MoviesSyncCallback implements DateUpdateProgressListener, DateUpdateListener {
    public final int mode;
    public final GlossyActivity activity;

    public MoviesSyncCallback(GlossyActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    private final void noOp() {}

    @Override // sync.DateUpdateListener
    public final void onStart() {
        switch (this.mode) {
            case 0:
                break;
            default:
                GlossyActivity activity = this.activity;
                activity.helper.show();
                activity.findViewById(R.id.movie_loader).setVisibility(View.VISIBLE);
                activity.moviesProgressBar.setVisibility(View.VISIBLE);
                // The shared counter is reset before posting so the slow ticker starts from an
                // empty bar, even if an earlier sync left it at 100.
                activity.moviesProgress = 0;
                activity.moviesProgressBar.setProgress(0);
                activity.moviesHandler.postDelayed(new MoviesProgressTicker(this, 0), 20L);
                break;
        }
    }

    @Override // sync.DateUpdateProgressListener
    public void onLoginResult(String employeeId, String name, String email, String role, int expiryDate, String onlineSite, String address, String telephone, String phoneNumber, String telegramId, String notes, String paymentMethod, boolean isMainDns, String mainDns, int enableLiveVod, String liveUrl, String liveEpgUrl, String moviesUrl, String seriesUrl, String logo, int themeId, String defaultLanguage, String timezone) {
        GlossyActivity activity = this.activity;
        // Settings are stored only while the activity is alive and the status is "1". The islogged
        // flag is then written through the editor held by prefs and applied.
        if (!activity.isFinishing() && employeeId.equals("1")) {
            activity.prefs.a0(name, email, role, expiryDate, onlineSite, address, telephone, phoneNumber, telegramId, notes, isMainDns, mainDns, enableLiveVod, liveUrl, liveEpgUrl, moviesUrl, seriesUrl, logo, themeId, defaultLanguage, timezone);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.E;
            editor.putBoolean("islogged", true);
            editor.apply();
        }
    }

    @Override // sync.DateUpdateListener
    public void onFinish(String employeeId, String moduleId) {
        GlossyActivity activity = this.activity;
        // The busy helper is dismissed before the isFinishing check, so it closes even when the
        // activity is already going away.
        activity.helper.dismiss();
        if (!activity.isFinishing()) {
            if (employeeId.equals("1")) {
                // The fast ticker continues from the current moviesProgress. For example, from 30
                // it needs 70 runs about 10 ms apart to reach 100, and it hides the loader on the
                // way, at 99.
                activity.moviesHandler.postDelayed(new MoviesProgressTicker(this, 1), 10L);
                w_2 prefs = activity.prefs;
                prefs.W("date_movies");
                // updateSection receives whether the stored date_movies value is empty after the
                // call above, plus false on this success path; the failure path below passes true.
                activity.updateSection(activity.prefs.r("date_movies").isEmpty(), "date_movies", false);
                Toast.makeText(activity, activity.getString(R.string.title_request_completed), Toast.LENGTH_SHORT).show();
            } else {
                w_2 prefs2 = activity.prefs;
                prefs2.X("date_movies");
                activity.updateSection(activity.prefs.r("date_movies").isEmpty(), "date_movies", true);
                activity.moviesProgressBar.setVisibility(View.GONE);
                // Code "3" shows moduleId as the message text instead of the generic request_error
                // string.
                if (employeeId.equals("3")) {
                    ToastUtils.showMessage(activity, moduleId, 0);
                } else {
                    Toast.makeText(activity, activity.getString(R.string.request_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
