/*
 * Bundles two GlossyActivity actions behind listener interfaces. perform reloads one content
 * section chosen by mode, and close leaves for SignInActivity. When prefs.Q() is true, close first
 * clears the cached live, movie and series JSON, calls S on dbHelper and prefs, and shows a
 * sign-out toast. Otherwise it only marks the intent's "from" extra as "app" before starting the
 * sign-in screen.
 */
package app.glossy.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.ui.listener.ActionCallback;
import app.ui.listener.ActionListener;
import app.ui.listener.CloseCallback;
import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.ui.GlossyActivity;

public final class SignOutActions implements ActionListener, CloseCallback, ActionCallback {
    public final GlossyActivity activity;
    public final int mode;

    public SignOutActions(GlossyActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void perform() {
        int i = this.mode;
        GlossyActivity activity = this.activity;
        // Modes 0, 2 and 6 reload TV, and modes 1 and 4 reload series. Mode 3, mode 5 and every
        // other value fall through to movies.
        switch (i) {
            case 0:
                activity.loadTvData();
                return;
            case 1:
                activity.loadSeriesData();
                return;
            case 2:
                activity.loadTvData();
                return;
            case 3:
                activity.loadMoviesData();
                return;
            case 4:
                activity.loadSeriesData();
                return;
            case 6:
                activity.loadTvData();
                return;
            default:
                activity.loadMoviesData();
                return;
        }
    }

    @Override
    public void close() {
        GlossyActivity activity = this.activity;
        Intent intent = new Intent(activity, SignInActivity.class);
        if (activity.prefs.Q()) {
            // The "streambox_json" preferences file is opened in private mode (0). For each
            // section, its size is zeroed and its item and category JSON are set to null.
            SharedPreferences.Editor editor = activity.getSharedPreferences("streambox_json", 0).edit();
            editor.putInt("live_size_all", 0);
            editor.putString("json_live", null);
            editor.putString("json_live_cat", null);
            editor.putInt("movie_size_all", 0);
            editor.putString("json_movie", null);
            editor.putString("json_movie_cat", null);
            editor.putInt("series_size_all", 0);
            editor.putString("json_series", null);
            editor.putString("json_series_cat", null);
            // apply writes asynchronously, so the cleared values may reach disk after
            // SignInActivity has been started.
            editor.apply();
            activity.dbHelper.S();
            activity.prefs.S();
            intent.setFlags(268468224);
            // The "from" extra is an empty string on this path and "app" on the other path.
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.sign_out_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // finish follows startActivity, so the current screen closes once the sign-in screen has
        // been requested, on both paths.
        activity.finish();
    }
}
