/*
 * Runs an ActionCallback and closes the app-wide dialog through AppUtils, choosing the order of
 * these two steps by kind.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppUtils;

public final class ActionClickListener implements View.OnClickListener {
    public final ActionCallback delegate;
    public final int kind;

    public ActionClickListener(ActionCallback actionCallback, int i) {
        this.kind = i;
        this.delegate = actionCallback;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 runs the callback before it dismisses the dialog. Any other kind dismisses first,
        // so the callback runs after the dialog is gone.
        switch (kind) {
            case 0:
                delegate.perform();
                AppUtils.dismissDialog();
                break;
            default:
                AppUtils.dismissDialog();
                delegate.perform();
                break;
        }
    }
}
