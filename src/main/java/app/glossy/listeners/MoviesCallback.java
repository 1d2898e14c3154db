package app.glossy.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.MovieUIActivity;

import callbacks.DateUpdateListener;
import login.DateUpdateProgressListener;
import toasts.ToastUtils;

/**
 * MoviesCallback — movies date-update and login callback for
 * {@link MovieUIActivity}.
 *
 * mode = 1  →  showProgress does nothing
 * any other →  showProgress shows the movies loader and starts its ramp
 *
 * The result handler finishes the movies progress bar on success and
 * reports failures; the login handler stores the received settings.
 */
public final class MoviesCallback implements DateUpdateProgressListener, DateUpdateListener {

    public final MovieUIActivity activity;
    public final int mode;

    public MoviesCallback(MovieUIActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public void onStart() {
        switch (mode) {
            // Mode 1 shows nothing. Any later onResult still dismisses loadingDialog and posts the
            // finish ramp on the movies bar.
            case 1:
                break;
            default:
                MovieUIActivity act = activity;
                act.loadingDialog.show();
                act.findViewById(R.id.live_lay_tv).setVisibility(View.VISIBLE);
                act.moviesProgressBar.setVisibility(View.VISIBLE);
                act.moviesProgress = 0;
                act.moviesProgressBar.setProgress(0);
                // Like the other loaders, this preload ramp stops at 50 and waits for onResult to
                // post mode 1 and finish.
                act.moviesHandler.postDelayed(new MoviesProgressTask(this, 0), 20L);
                break;
        }
    }

    private void reset() {}

    @Override
    public void onLoginResult(String status, String jsPlay, String age, String autoplay,
                  int codecMode, String contentMode, String clearKey,
                  String clearKeyUrl, String ciPlus, String consistentLive,
                  String decrypt, String drm, boolean overrideDefaults,
                  String hlsSpeed, int po, String encryptUrl, String proxyUrl,
                  String propsUrl, String startUrl, String userAgent,
                  int updateDate, String vlcVersion, String vodMode) {
        // Settings are written only when status is "1". Any other status is ignored without
        // feedback.
        if (activity.isFinishing()) return;
        if (status.equals("1")) {
            // store the received settings and mark the user as logged in
            activity.settings.a0(jsPlay, age, autoplay, codecMode, contentMode,
                    clearKey, clearKeyUrl, ciPlus, consistentLive, decrypt,
                    overrideDefaults, hlsSpeed, po, encryptUrl, proxyUrl,
                    propsUrl, startUrl, userAgent, updateDate, vlcVersion, vodMode);
            // The settings field E is cast to an Editor. apply writes asynchronously, so a read
            // that follows right away may not see islogged yet.
            SharedPreferences.Editor ed = (SharedPreferences.Editor) activity.settings.E;
            ed.putBoolean("islogged", true);
            ed.apply();
        }
    }

    @Override
    public void onFinish(String status, String updateDate) {
        MovieUIActivity act = activity;
        act.loadingDialog.dismiss();
        // The dialog is dismissed before the finishing check, so it closes even when the activity
        // is going away.
        if (act.isFinishing()) return;

        if (status.equals("1")) {
            // Success path: finish the progress bar from its current value
            // and store the movies update date.
            act.moviesHandler.postDelayed(new MoviesProgressTask(this, 1), 10L);
            act.settings.W("date_movies");
            act.updateDateView(act.settings.r("date_movies").isEmpty(), "date_movies", false);
            Toast.makeText(act, act.getString(R.string.update_success), Toast.LENGTH_SHORT).show();
            return;
        }

        // failure path
        act.settings.X("date_movies");
        act.updateDateView(act.settings.r("date_movies").isEmpty(), "date_movies", true);
        act.moviesProgressBar.setVisibility(View.GONE);
        if (status.equals("3")) {
            // For status "3", the second parameter, named updateDate, is shown as the toast
            // message text.
            ToastUtils.show(act, updateDate, Toast.LENGTH_SHORT);
            return;
        }
        Toast.makeText(act, act.getString(R.string.update_failed),
                Toast.LENGTH_SHORT).show();
    }
}
