/*
 * Routes three UI callbacks for ChristmasUIActivity: perform refreshes one content list chosen by
 * mode, and close leaves the screen for SignInActivity. Modes 1 and 4 refresh movies, 2 and 5
 * refresh series, and 0, 3 and every other value refresh TV. close ignores mode. It signs out only
 * when settings.Q() returns true; otherwise it just opens sign-in with "from" set to "app".
 */
package app.glossy.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.ui.ChristmasUIActivity;

import app.ui.listener.ActionCallback;
import app.ui.listener.ActionListener;
import app.ui.listener.CloseCallback;

public final class LogoutListener implements ActionListener, ActionCallback, CloseCallback {
    public final int mode;
    public final ChristmasUIActivity activity;

    public LogoutListener(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void perform() {
        switch (mode) {
            case 0:
                activity.refreshTv();
                return;
            case 1:
                activity.refreshMovies();
                return;
            case 2:
                activity.refreshSeries();
                return;
            case 3:
                activity.refreshTv();
                return;
            case 4:
                activity.refreshMovies();
                return;
            case 5:
                activity.refreshSeries();
                return;
            default:
                activity.refreshTv();
                return;
        }
    }

    @Override
    public void close() {


        Intent intent = new Intent(activity, SignInActivity.class);
        if (activity.settings.Q()) {
            // Drop the cached content lists before signing out
            SharedPreferences.Editor edit = activity.getSharedPreferences("streambox_json", 0).edit();
            edit.putInt("live_size_all", 0);
            edit.putString("json_live", (String) null);
            edit.putString("json_live_cat", (String) null);
            edit.putInt("movie_size_all", 0);
            edit.putString("json_movie", (String) null);
            edit.putString("json_movie_cat", (String) null);
            edit.putInt("series_size_all", 0);
            edit.putString("json_series", (String) null);
            edit.putString("json_series_cat", (String) null);
            edit.apply();
            activity.accountSettings.S();
            activity.settings.S();
            intent.setFlags(268468224);
            // An empty "from" extra separates this sign-out branch from the "app" value set in the
            // other branch.
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.sign_out_success), 0).show();
        } else {
            intent.putExtra("from", "app");
        }
        // Both branches start sign-in and then finish this activity, so the screen never stays
        // open after close.
        activity.startActivity(intent);
        activity.finish();
        return;
    }
}
