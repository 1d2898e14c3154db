/*
 * Dismisses the shared dialog, then calls confirm() on a ConfirmListener from the playback
 * package.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppUtils;
import app.playback.ConfirmListener;

public final class RefreshClickListener implements View.OnClickListener {
    public final ConfirmListener delegate;
    public final int kind;

    public RefreshClickListener(ConfirmListener confirmListener, int i) {
        this.kind = i;
        this.delegate = confirmListener;
    }

    @Override
    public final void onClick(View view) {
        // All kinds share one path, so the listener always sees the dialog already closed.
        switch (kind) {
            case 0:
                AppUtils.dismissDialog();
                delegate.confirm();
                break;
            default:
                AppUtils.dismissDialog();
                delegate.confirm();
                break;
        }
    }
}
