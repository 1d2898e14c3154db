/*
 * Handles buttons on dialogs shown by a DialogActivity. It always dismisses the shared dialog
 * first. Then, depending on kind, it either opens a configured link in another app or finishes the
 * activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.AppUtils;
import config.AppConfig;
import com.selrotra.br.activity.DialogActivity;

public final class DialogActionClickListener implements View.OnClickListener {
    public final DialogActivity activity;
    public final int kind;

    public DialogActionClickListener(DialogActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 2 opens a link. Kinds 0, 1, 3, 4 and 5, and any other value, all finish the
        // activity.
        switch (kind) {
            case 0:
                AppUtils.dismissDialog();
                activity.finish();
                break;
            case 1:
                AppUtils.dismissDialog();
                activity.finish();
                break;
            case 2:
                AppUtils.dismissDialog();
                // ACTION_VIEW hands AppConfig.dialogLinkUrl to whatever app handles that URI. The
                // DialogActivity is not finished on this path.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.dialogLinkUrl)));
                break;
            case 3:
                AppUtils.dismissDialog();
                activity.finish();
                break;
            case 4:
                AppUtils.dismissDialog();
                activity.finish();
                break;
            case 5:
                AppUtils.dismissDialog();
                activity.finish();
                break;
            default:
                AppUtils.dismissDialog();
                activity.finish();
                break;
        }
    }
}
