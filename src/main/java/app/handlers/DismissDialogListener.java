/*
 * Closes the dialog whose button was pressed; the ad prompt uses it for its cancel button.
 */
package app.handlers;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
