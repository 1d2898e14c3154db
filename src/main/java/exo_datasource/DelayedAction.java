/*
 * Runs one deferred step chosen by an integer code. The caller builds it with a code and the
 * object to act on, then posts it, and run casts that object to the screen or callback type the
 * code expects. A code paired with the wrong target type fails with a ClassCastException only when
 * the step runs, and unknown codes do nothing. Code 12 serves two callers, told apart by whether
 * target is a ClickAction wrapping the provisioning screen.
 */
package exo_datasource;

import android.app.Activity;
import android.content.Context;

import app.session2.ClickAction;
import app.tasks.PlaylistLoadTask;
import app.ui.listener.ChoiceCallback;

import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.LauncherActivity;
import com.selrotra.br.activity.NetworkSpeedActivity;
import com.selrotra.br.activity.ProvisioningActivity;

import utils.AppUtils;

/**
 * The app's delayed steps, posted to a Handler: kind picks the step and target is the object it
 * works on.
 */
public final class DelayedAction implements Runnable {
    /**
     * Selects the branch in run, so its value must match the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // The splash sound is over: release its player and go on to provisioning.
                LauncherActivity activity = (LauncherActivity) target;
                // The null check lets the step run when the player was never created or was
                // already released. Clearing the field keeps later code from touching a released
                // player.
                if (activity.player != null) {
                    activity.player.release();
                    activity.player = null;
                }
                activity.launchProvisioning();
                break;
            }
            case 12:
                if (target instanceof ClickAction) {
                    // Provisioning is done: remember when, then open home.
                    ProvisioningActivity activity = (ProvisioningActivity) ((ClickAction) target).target;
                    // The timestamp goes under the key AppUtils.prefKey derives for this activity
                    // in the xt_sync_sb prefs. apply writes asynchronously, but the edit is queued
                    // before home opens.
                    activity.getSharedPreferences("xt_sync_sb", Context.MODE_PRIVATE).edit()
                            .putLong(AppUtils.prefKey(activity, "done_at"), System.currentTimeMillis()).apply();
                    AppUtils.openHome(activity);
                } else {
                    // The general settings are saved: close the screen.
                    ((Activity) target).finish();
                }
                break;
            case 18:
            case 22: {
                // The homes show the promo 600 ms after start (22: the single-stream home).
                Activity activity = (Activity) target;
                // The dialog is skipped if the screen began finishing while the step waited, so
                // nothing is attached to a closing screen.
                if (!activity.isFinishing()) {
                    app.common.AppUtils.showAdDialog(activity);
                }
                break;
            }
            case 3:
                // The channel picker of a multi-screen slot loads the live categories.
                new PlaylistLoadTask((FilterActivity) target, 1, new ClickAction(10, target)).execute(new String[0]);
                break;
            case 2:
                // Download progress of the movie details screen, polled every second.
                ((DetailsMovieActivity) target).updateDownloadProgress();
                break;
            case 11:
            case 13:
            case 15:
            case 16:
                // A settings screen (stream format, multi-screen, time format, UI) is saved: close it.
                ((Activity) target).finish();
                break;
            case 14:
                // A multi-screen layout was chosen: show the settings again with its preview.
                ((ChoiceCallback) target).onCancel();
                break;
            case 9:
                // Start on the speed test screen: measure now.
                ((NetworkSpeedActivity) target).startTest();
                break;
            // An unknown code falls through silently, so a mistyped code shows up only as a step
            // that never happens.
            default:
                break;
        }
    }
}
