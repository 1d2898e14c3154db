/*
 * Routes dialog and menu callbacks to a HalloweenUIActivity through one object that acts as
 * action, action callback and close callback, keyed by an index fixed at construction. perform()
 * maps the index to one of the activity's three reload methods. close() always leaves for
 * SignInActivity, and first wipes the cached catalogue JSON and calls S() on both preference
 * holders when sharedPref.Q() returns true. HalloweenDateLongClickListener builds these handlers
 * with indexes 0, 1 and 7.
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
import com.selrotra.br.activity.ui.HalloweenUIActivity;

public final class HalloweenActionHandler implements ActionListener, ActionCallback, CloseCallback {
    /**
     * Only perform() reads the index; close() behaves the same for every value.
     */
    public final int index;
    public final HalloweenUIActivity activity;

    public HalloweenActionHandler(HalloweenUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void perform() {
        // Indexes 0, 2 and 5 reload live, 1 and 3 reload movies, and 4 or any other value,
        // negatives included, reloads series; for example index 7 from the series long-press lands
        // in default.
        switch (index) {
            case 0:
                activity.reloadLive();
                break;
            case 1:
                activity.reloadMovies();
                break;
            case 2:
                activity.reloadLive();
                break;
            case 3:
                activity.reloadMovies();
                break;
            case 4:
                activity.reloadSeries();
                break;
            case 5:
                activity.reloadLive();
                break;
            default:
                activity.reloadSeries();
                break;
        }
    }

    @Override
    public void close() {
        Intent intent = new Intent(activity, SignInActivity.class);
        // Only this branch clears stored data, sets launch flags and shows the sign-out toast; the
        // else branch passes "from" as "app" and changes nothing.
        if (activity.sharedPref.Q()) {
            SharedPreferences.Editor edit = activity.getSharedPreferences("streambox_json", 0).edit();
            edit.putInt("live_size_all", 0);
            // A null string removes the key rather than storing text, so the live, movie and
            // series lists and categories are all dropped along with their zeroed size counters.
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
        // The activity finishes in both branches, so this screen is removed whichever path sign-in
        // was started from.
        activity.finish();
    }
}
