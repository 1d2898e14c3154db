/*
 * Bridges dialog and close events from a BlackPantherActivity back into it. perform() maps its
 * integer mode onto one of three section reloads on the activity, while close() sends the user to
 * SignInActivity and ends the current screen. When sharedPref.Q() returns true, close() first
 * clears the cached live, movie and series JSON strings and their size counts in the
 * streambox_json preferences, calls S() on dbHelper and sharedPref, and shows a logout toast.
 */
package app.glossy.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.ui.BlackPantherActivity;
import app.ui.listener.ActionCallback;
import app.ui.listener.ActionListener;
import app.ui.listener.CloseCallback;

public final class BlackPantherActionCallback implements ActionListener, ActionCallback, CloseCallback {
    public final int mode;
    public final BlackPantherActivity activity;

    public BlackPantherActionCallback(BlackPantherActivity blackPantherActivity, int mode) {
        this.mode = mode;
        this.activity = blackPantherActivity;
    }

    @Override
    public void perform() {
        final BlackPantherActivity activity = this.activity;
        // mode selects which section gets reloaded
        switch (mode) {
            // Modes 0, 1 and 5 reload live TV, and 2 and 4 reload series; 3 and any other value
            // reload movies, such as the 7 passed by the long-click listener.
            case 0:
            case 1:
            case 5:
                activity.updateLiveTv();
                return;
            case 2:
            case 4:
                activity.updateSeries();
                return;
            case 3:
            default:
                activity.updateMovies();
                return;
        }
    }

    @Override
    public void close() {
        BlackPantherActivity activity = this.activity;
        // The intent is built before the branch, so each branch only adds extras. The "from" extra
        // is empty after the clearing branch and "app" otherwise.
        Intent intent = new Intent(activity, SignInActivity.class);
        if (activity.sharedPref.Q()) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("streambox_json", 0).edit();
            edit.putInt("live_size_all", 0);
            edit.putString("json_live", null);
            edit.putString("json_live_cat", null);
            edit.putInt("movie_size_all", 0);
            edit.putString("json_movie", null);
            edit.putString("json_movie_cat", null);
            edit.putInt("series_size_all", 0);
            edit.putString("json_series", null);
            edit.putString("json_series_cat", null);
            edit.apply();
            activity.dbHelper.S();
            activity.sharedPref.S();
            // The flags are set only in the clearing branch, and setFlags replaces any flags the
            // intent already had rather than adding to them.
            intent.setFlags(268468224);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.title_logut_success), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        // Calling finish() after startActivity removes this screen, so going back from the sign-in
        // screen does not return to it.
        activity.startActivity(intent);
        activity.finish();
    }
}
