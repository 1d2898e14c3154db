/*
 * Serves MovieUIActivity as action, action callback and close callback in one object, keyed by an
 * index set at construction. perform() turns the index into a live, movie or series reload.
 * close() always goes to SignInActivity, first wiping the cached catalogue JSON and calling S() on
 * both preference holders when sharedPref.Q() returns true. MovieDateLongClickListener creates
 * these with indexes 4, 3 and 2.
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
import com.selrotra.br.activity.ui.MovieUIActivity;

public final class MovieActionHandler implements CloseCallback, ActionCallback, ActionListener {
    public final int index;
    public final MovieUIActivity activity;

    public MovieActionHandler(MovieUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void close() {
        Intent intent = new Intent(activity, SignInActivity.class);
        // Only the Q() branch clears data, sets launch flags and shows the sign-out toast; the
        // other branch just tags the intent with "app".
        if (activity.sharedPref.Q()) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("streambox_json", 0).edit();
            edit.putInt("live_size_all", 0);
            // Null strings remove the keys, and the three size counters are reset to 0 alongside
            // them.
            edit.putString("json_live", null);
            edit.putString("json_live_cat", null);
            edit.putInt("movie_size_all", 0);
            edit.putString("json_movie", null);
            edit.putString("json_movie_cat", null);
            edit.putInt("series_size_all", 0);
            edit.putString("json_series", null);
            edit.putString("json_series_cat", null);
            edit.apply();
            activity.userPref.S();
            activity.sharedPref.S();
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.sign_out_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        activity.startActivity(intent);
        // Finishing after starting sign-in removes this screen in both branches.
        activity.finish();
    }

    @Override
    public void perform() {
        // The numbering differs from HalloweenActionHandler: 2 is series, 3 movies, and 1, 4 or
        // any other value live; index 4 from the live long-press hits default.
        switch (index) {
            case 1:
                activity.reloadLive();
                break;
            case 2:
                activity.reloadSeries();
                break;
            case 3:
                activity.reloadMovies();
                break;
            default:
                activity.reloadLive();
                break;
        }
    }
}
