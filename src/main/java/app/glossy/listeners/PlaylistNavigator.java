/*
 * Performs one navigation step from PlaylistActivity, chosen by mode: 0 shows the ad dialog, 1
 * opens the live TV playlist, 2 opens the movie playlist, and any other value opens the
 * multiple-screen activity.
 */
package app.glossy.listeners;

import android.content.Intent;

import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.ui.PlaylistActivity;
import app.common.AppUtils;

public final class PlaylistNavigator implements Runnable {
    public final int mode;
    public final PlaylistActivity activity;

    public PlaylistNavigator(PlaylistActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Only the ad dialog is guarded by isFinishing; the three startActivity branches
                // run even while the activity is closing.
                if (!activity.isFinishing()) {
                    AppUtils.showAdDialog(activity);
                }
                return;
            case 1:
                // Each navigation branch builds a plain explicit intent with no extras or flags.
                activity.startActivity(new Intent(activity, PlaylistLiveTvActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, PlaylistMovieActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, MultipleScreenActivity.class));
                break;
        }
    }
}
