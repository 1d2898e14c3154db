package app.glossy.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.OneUIActivity;

import callbacks.DateUpdateListener;
import login.DateUpdateProgressListener;
import toasts.ToastUtils;

/**
 * OneUiMoviesCallback — movies date-update and login callback in
 * {@link OneUIActivity}.
 *
 * Mode 0 — showProgress does nothing.
 * Any other mode — showProgress shows the movies loader and starts
 * its progress ramp.
 *
 * The result handler finishes the movies progress bar on success and
 * reports failures; the login handler stores the received settings.
 */
public final class OneUiMoviesCallback implements DateUpdateProgressListener, DateUpdateListener {

    public final int mode;
    public final OneUIActivity activity;

    public OneUiMoviesCallback(OneUIActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public final void onStart() {
        switch (mode) {
            // Here mode 0 is the no-op case, the reverse of MoviesCallback, where mode 1 is the
            // no-op.
            case 0:
                break;
            default:
                // show the movies loader, reset its bar and start the
                // first ramp of the progress bar at 20 ms steps
                OneUIActivity act = activity;
                act.loadingDialog.show();
                act.findViewById(R.id.live_lay_tv).setVisibility(View.VISIBLE);
                act.moviesProgressBar.setVisibility(View.VISIBLE);
                act.moviesProgress = 0;
                act.moviesProgressBar.setProgress(0);
                // OneUiSpinnerTicker is posted with mode 0 for the preload ramp. onResult later
                // posts it with mode 1.
                act.moviesHandler.postDelayed(new OneUiSpinnerTicker(this, 0), 20L);
                break;
        }
    }

    private void reset() {
    }

    @Override
    public void onLoginResult(String ack, String jsPlay, String age, String autoplay,
                        int codecMode, String contentMode, String clearKey,
                        String clearKeyUrl, String ciPlus, String consistentLive,
                        String decrypt, String drm, boolean overrideDefaults,
                        String hlsSpeed, int po, String encryptUrl, String proxyUrl,
                        String propsUrl, String startUrl, String userAgent,
                        int updateDate, String vlcVersion, String vodMode) {
        OneUIActivity act = activity;
        // As in MoviesCallback, settings are stored and islogged set only for status "1" while
        // the activity is alive.
        if (act.isFinishing() || !ack.equals("1")) return;
        act.settings.a0(jsPlay, age, autoplay, codecMode, contentMode,
                clearKey, clearKeyUrl, ciPlus, consistentLive, decrypt,
                overrideDefaults, hlsSpeed, po, encryptUrl, proxyUrl,
                propsUrl, startUrl, userAgent, updateDate, vlcVersion, vodMode);
        // The settings field E is cast to an Editor, and apply writes asynchronously.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) act.settings.E;
        editor.putBoolean("islogged", true);
        editor.apply();
    }

    @Override
    public void onFinish(String status, String msg) {
        OneUIActivity act = activity;
        act.loadingDialog.dismiss();
        // The dialog is dismissed before the finishing check, so it closes even when no result is
        // shown.
        if (act.isFinishing()) return;

        if (status.equals("1")) {
            // on success — finish the progress bar (hidden at 99),
            // store the movies update date, and toast.
            act.moviesHandler.postDelayed(new OneUiSpinnerTicker(this, 1), 10L);
            act.settings.W("date_movies");
            act.updateDateView(act.settings.r("date_movies").isEmpty(), "date_movies", false);
            Toast.makeText(act, act.getString(R.string.update_success),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // on failure — clear the stored date, hide the progress
        // bar, and pick a toast based on the status code.
        act.settings.X("date_movies");
        act.updateDateView(act.settings.r("date_movies").isEmpty(), "date_movies", true);
        act.moviesProgressBar.setVisibility(View.GONE);
        // Only status "3" shows msg. Every other non-"1" status gets the generic failure toast.
        if (status.equals("3")) {
            ToastUtils.show(act, msg, Toast.LENGTH_SHORT);
        } else {
            Toast.makeText(act, act.getString(R.string.update_failed),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
