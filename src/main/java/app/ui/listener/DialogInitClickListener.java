/*
 * Closes the shared dialog, then asks the holder's DialogActivity to route onward based on login
 * state.
 */
package app.ui.listener;

import android.view.View;

import app.common.AppUtils;
import com.selrotra.br.activity.DialogActivity;
import app.dialogs.DialogHolder;

public final class DialogInitClickListener implements View.OnClickListener {
    public final DialogHolder holder;
    public final int kind;

    public DialogInitClickListener(DialogHolder dialogHolder, int i) {
        this.kind = i;
        this.holder = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds behave the same way: dismiss first, then route.
        switch (kind) {
            case 0:
                AppUtils.dismissDialog();
                // holder.activity must be a DialogActivity, since any other type makes this cast
                // throw ClassCastException.
                DialogActivity activity = (DialogActivity) holder.activity;
                activity.routeByLoginState();
                break;
            default:
                AppUtils.dismissDialog();
                DialogActivity activity2 = (DialogActivity) holder.activity;
                activity2.routeByLoginState();
                break;
        }
    }
}
