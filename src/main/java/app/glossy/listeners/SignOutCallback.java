package app.glossy.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.ui.OneUIActivity;

import app.ui.listener.ActionCallback;
import app.ui.listener.ActionListener;
import app.ui.listener.CloseCallback;

/**
 * SignOutCallback — multi-mode action callback for {@link OneUIActivity}.
 *
 * {@link #perform()} refreshes a section depending on the mode:
 * 0 and 3 — movies, 1, 2 and 5 — TV, any other — series.
 *
 * {@link #close()} signs out when a session exists (clearing cached
 * content) and opens the sign-in screen.
 */
public final class SignOutCallback implements ActionListener, ActionCallback, CloseCallback {

    public final int mode;
    public final OneUIActivity activity;

    public SignOutCallback(OneUIActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public void perform() {
        // Modes 0 and 3 refresh movies, 1, 2 and 5 refresh TV, and 4 and every other value refresh
        // series.
        switch (mode) {
            case 0:
                activity.refreshMovies();
                break;
            case 1:
                activity.refreshTv();
                break;
            case 2:
                activity.refreshTv();
                break;
            case 3:
                activity.refreshMovies();
                break;
            case 4:
                activity.refreshSeries();
                break;
            case 5:
                activity.refreshTv();
                break;
            default:
                activity.refreshSeries();
                break;
        }
    }

    @Override
    public void close() {
        OneUIActivity a = activity;
        Intent i = new Intent(a, SignInActivity.class);
        // Only when Q is true are the cache and stored preferences wiped. Otherwise the sign-in
        // screen opens with from=app and nothing is cleared.
        if (a.settings.Q()) {
            // Sign-out path: clear the cached live/movie/series content,
            // reset both preference stores and restart at the sign-in screen.
            SharedPreferences.Editor editor = a.getSharedPreferences("streambox_json", 0).edit();
            // The sizes are reset to 0 and the JSON strings to null in one editor, and apply
            // commits them together.
            editor.putInt("live_size_all", 0);
            editor.putString("json_live", null);
            editor.putString("json_live_cat", null);
            editor.putInt("movie_size_all", 0);
            editor.putString("json_movie", null);
            editor.putString("json_movie_cat", null);
            editor.putInt("series_size_all", 0);
            editor.putString("json_series", null);
            editor.putString("json_series_cat", null);
            editor.apply();

            a.userSettings.S();
            a.settings.S();

            // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 |
            // 0x00008000). The sign-in screen starts a new task and the old back stack is cleared.
            i.setFlags(268468224);
            i.putExtra("from", "");
            Toast.makeText(a, a.getString(R.string.sign_out_success),
                    Toast.LENGTH_SHORT).show();
        } else {
            i.putExtra("from", "app");
        }
        // The activity always finishes after starting sign-in, on both paths.
        a.startActivity(i);
        a.finish();
    }
}
