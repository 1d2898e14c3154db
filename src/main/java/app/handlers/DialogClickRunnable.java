/*
 * Runs a navigation step from the dialog screen. Mode 0 returns to SingleStreamActivity, clearing
 * activities above it and finishing this one; any other mode hands the activity to
 * DialogActivity.navigateToSelectPlayer.
 */
package app.handlers;

import android.content.Intent;

import com.selrotra.br.activity.DialogActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;

public final class DialogClickRunnable implements Runnable {
    public final DialogActivity activity;
    public final int mode;

    public DialogClickRunnable(DialogActivity dialogActivity, int i) {
        this.mode = i;
        this.activity = dialogActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                DialogActivity.navigateToSelectPlayer(activity);
                return;
        }
    }
}
