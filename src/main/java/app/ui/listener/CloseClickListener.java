/*
 * Dismisses the shared dialog, then calls the CloseCallback.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppUtils;

public final class CloseClickListener implements View.OnClickListener {
    public final CloseCallback callback;
    public final int kind;

    public CloseClickListener(CloseCallback closeCallback, int i) {
        this.kind = i;
        this.callback = closeCallback;
    }

    @Override
    public final void onClick(View view) {
        // Both branches are the same, so kind does not change behavior, and the dialog is always
        // dismissed before close() runs.
        switch (kind) {
            case 0:
                AppUtils.dismissDialog();
                callback.close();
                break;
            default:
                AppUtils.dismissDialog();
                callback.close();
                break;
        }
    }
}
