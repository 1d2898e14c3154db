/*
 * Closes a dialog in two steps. Kind 0, which may run on any thread, checks that the dialog is
 * showing and reposts itself as kind 1 on the activity's UI thread. Kind 1 then does the real
 * dismissal there.
 */
package app.ui.listener;

import android.app.Activity;
import android.app.Dialog;

public final class DialogDismissTask implements Runnable {
    public final Activity activity;
    public final Dialog dialog;
    public final int kind;

    public DialogDismissTask(Dialog dialog, Activity activity, int i) {
        this.kind = i;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Dialog d = dialog;
                if (d.isShowing()) {
                    // Perform the actual dismissal on the UI thread
                    Activity a = activity;
                    a.runOnUiThread(new DialogDismissTask(d, a, 1));
                }
                break;
            }
            default:
                // Both conditions are checked again on the UI thread, because the dialog may have
                // closed or the activity begun finishing between posting and running. An
                // IllegalArgumentException from dismiss is printed rather than thrown out of run.
                if (dialog.isShowing() && !activity.isFinishing()) {
                    try {
                        dialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
