/*
 * Handles the settings dialog's buttons. Kind 0 closes the holder's dialog. Other kinds record
 * true or false in SettingsHolder.value, which PreferenceSaveClickListener later saves.
 */
package app.ui.listener;

import android.app.Dialog;
import android.view.View;

import settings.SettingsHolder;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsHolder settings;

    public SettingsClickListener(SettingsHolder settingsHolder, int i) {
        this.kind = i;
        this.settings = settingsHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) settings.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    break;
                }
                break;
            // Kind 1 stores TRUE and any other nonzero kind stores FALSE. Neither saves anything
            // nor closes the dialog; that waits for another listener to act on the value.
            case 1:
                Boolean r1 = Boolean.TRUE;
                settings.value = r1;
                break;
            default:
                Boolean r12 = Boolean.FALSE;
                settings.value = r12;
                break;
        }
    }
}
