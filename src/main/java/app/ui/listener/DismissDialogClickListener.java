/*
 * Closes the dialog stored on an HttpDataSourceFactory if one exists and is showing. It works on
 * that field, not on the dialog AppUtils dismisses.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import datasource.HttpDataSourceFactory;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final HttpDataSourceFactory holder;
    public final int kind;

    public DismissDialogClickListener(HttpDataSourceFactory httpDataSourceFactory, int kind) {
        this.kind = kind;
        this.holder = httpDataSourceFactory;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds run the same check.
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) this.holder.dialog;
                // A null dialog or one already hidden is left alone, so a repeated click does
                // nothing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    break;
                }
                break;
            default:
                Dialog dialog2 = (Dialog) this.holder.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                    break;
                }
                break;
        }
    }
}
