/*
 * Dialog button handler with no target object. Each kind dismisses the shared dialog. Kind 3 also
 * clears the web message and URL held in AppConfig.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppUtils;
import config.AppConfig;

public final class ResetClickListener implements View.OnClickListener {
    public final int kind;

    public ResetClickListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 18 and the default branch all dismiss the dialog, and only kind 3 does
        // anything more.
        switch (kind) {
            case 0:
                AppUtils.dismissDialog();
                break;
            case 1:
                AppUtils.dismissDialog();
                break;
            case 2:
                AppUtils.dismissDialog();
                break;
            case 3:
                AppUtils.dismissDialog();
                // Both static fields are reset together after the dismissal. AppConfig then no
                // longer holds the earlier message and URL for later readers such as
                // FinishOrOpenClickListener, which reads webUrl.
                AppConfig.webMessage = "";
                AppConfig.webUrl = "";
                break;
            case 4:
                AppUtils.dismissDialog();
                break;
            case 5:
                AppUtils.dismissDialog();
                break;
            case 6:
                AppUtils.dismissDialog();
                break;
            case 7:
                AppUtils.dismissDialog();
                break;
            case 8:
                AppUtils.dismissDialog();
                break;
            case 9:
                AppUtils.dismissDialog();
                break;
            case 10:
                AppUtils.dismissDialog();
                break;
            case 11:
                AppUtils.dismissDialog();
                break;
            case 12:
                AppUtils.dismissDialog();
                break;
            case 13:
                AppUtils.dismissDialog();
                break;
            case 14:
                AppUtils.dismissDialog();
                break;
            case 15:
                AppUtils.dismissDialog();
                break;
            case 16:
                AppUtils.dismissDialog();
                break;
            case 17:
                AppUtils.dismissDialog();
                break;
            case 18:
                AppUtils.dismissDialog();
                break;
            default:
                AppUtils.dismissDialog();
                break;
        }
    }
}
