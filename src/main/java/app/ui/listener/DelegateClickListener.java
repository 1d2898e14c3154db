/*
 * Dismisses the shared dialog, then calls perform() on an ActionListener.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppUtils;

public final class DelegateClickListener implements View.OnClickListener {
    public final ActionListener delegate;
    public final int kind;

    public DelegateClickListener(ActionListener actionListener, String str, int i) {
        this.kind = i;
        this.delegate = actionListener;
    }

    @Override
    public final void onClick(View view) {
        // Every kind takes the same path: dismiss first, then perform. The delegate therefore runs
        // after the dialog is closed.
        switch (kind) {
            case 0:
                AppUtils.dismissDialog();
                delegate.perform();
                break;
            default:
                AppUtils.dismissDialog();
                delegate.perform();
                break;
        }
    }
}
