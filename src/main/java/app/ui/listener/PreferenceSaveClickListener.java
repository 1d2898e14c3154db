/*
 * Saves a per-section ordering flag to SharedPreferences, then refreshes and closes the settings
 * dialog. option picks the key: 1 is live_order, 2 is movie_order and 3 is series_order. Any other
 * option writes nothing but still refreshes and dismisses. Kind 0 always stores false, while other
 * kinds store the Boolean in SettingsHolder.value, which SettingsClickListener sets. Writes use
 * apply(), which updates the in-memory preferences at once and writes to disk in the background.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import helpers.AdapterHelper;
import settings.SettingsHolder;

public final class PreferenceSaveClickListener implements View.OnClickListener {
    public final SettingsHolder settings;
    public final int option;
    public final int kind;

    public PreferenceSaveClickListener(SettingsHolder settingsHolder, int i, int i2) {
        this.kind = i2;
        this.settings = settingsHolder;
        this.option = i;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettingsHolder holder = settings;
                AdapterHelper helper = (AdapterHelper) holder.helper;
                Boolean bool = Boolean.TRUE;
                // bool.equals(option == 1) boxes the comparison, so this test is the same as
                // option == 1.
                if (bool.equals(option == 1)) {
                    SharedPreferences.Editor editor = helper.editor;
                    editor.putBoolean("live_order", false);
                    editor.apply();
                } else if (bool.equals(option == 2)) {
                    SharedPreferences.Editor editor = helper.editor;
                    editor.putBoolean("movie_order", false);
                    editor.apply();
                } else if (bool.equals(option == 3)) {
                    SharedPreferences.Editor editor = helper.editor;
                    editor.putBoolean("series_order", false);
                    editor.apply();
                }
                ((RefreshCallback) holder.callback).refresh();
                Dialog dialog = (Dialog) holder.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    break;
                }
                break;
            default:
                SettingsHolder holder2 = settings;
                AdapterHelper helper2 = (AdapterHelper) holder2.helper;
                Boolean bool2 = Boolean.TRUE;
                if (bool2.equals(option == 1)) {
                    // value must be set before this click, for example by SettingsClickListener.
                    // If that listener's kind 1 stored TRUE and option is 2, true is written to
                    // movie_order.
                    Boolean value = (Boolean) holder2.value;
                    SharedPreferences.Editor editor = helper2.editor;
                    editor.putBoolean("live_order", value);
                    editor.apply();
                } else if (bool2.equals(option == 2)) {
                    Boolean value2 = (Boolean) holder2.value;
                    SharedPreferences.Editor editor2 = helper2.editor;
                    editor2.putBoolean("movie_order", value2);
                    editor2.apply();
                } else if (bool2.equals(option == 3)) {
                    Boolean value3 = (Boolean) holder2.value;
                    SharedPreferences.Editor editor3 = helper2.editor;
                    editor3.putBoolean("series_order", value3);
                    editor3.apply();
                }
                ((RefreshCallback) holder2.callback).refresh();
                Dialog dialog2 = (Dialog) holder2.dialog;
                if (dialog2 != null && dialog2.isShowing()) {
                    dialog2.dismiss();
                    break;
                }
                break;
        }
    }
}
