/*
 * Builds and shows the sort dialog in its constructor and keeps the objects its click listeners
 * need. helper is the AdapterHelper store, callback is the screen refresh, dialog is the Dialog,
 * and value is the pending choice. SettingsClickListener modes 0 to 2 serve the close button and
 * the two radio buttons. PreferenceSaveClickListener, given the option and 0 or 1, serves Reset
 * and Save.
 */
package settings;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.RadioButton;

import com.selrotra.br.R;

import app.ui.DialogStyler;
import app.ui.listener.PreferenceSaveClickListener;
import app.ui.listener.RefreshCallback;
import app.ui.listener.SettingsClickListener;
import helpers.AdapterHelper;
import utils.AppUtils;

/**
 * The sort dialog of a list screen: option 1 live ("live_order"), 2 movies ("movie_order"), 3
 * series ("series_order"). The choice is held in value until Save stores it in the catalogue
 * store; Reset stores the default order; both then refresh the screen through callback.
 */
public final class SettingsHolder {

    public final Object helper;
    public final Object callback;
    public final Object dialog;
    public Object value;

    public SettingsHolder(Activity activity, int option, RefreshCallback callback) {
        this.callback = callback;
        AdapterHelper store = new AdapterHelper(activity, 10);
        this.helper = store;
        // Any option other than 1 or 2 maps to series_order, so an unexpected option reads the
        // series setting.
        String key = option == 1 ? "live_order" : option == 2 ? "movie_order" : "series_order";
        // The stored order is a boolean, false when unset; it becomes the initial pending value.
        this.value = store.preferences.getBoolean(key, false);

        Dialog sortDialog = new Dialog(activity);
        this.dialog = sortDialog;
        sortDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sortDialog.setContentView(R.layout.dialog_sort);
        ((RadioButton) sortDialog.findViewById(Boolean.TRUE.equals(value) ? R.id.rb_sort_reverse : R.id.rb_sort_default)).setChecked(true);
        sortDialog.findViewById(R.id.iv_sort_close).setOnClickListener(new SettingsClickListener(this, 0));
        sortDialog.findViewById(R.id.rb_sort_reverse).setOnClickListener(new SettingsClickListener(this, 1));
        sortDialog.findViewById(R.id.rb_sort_default).setOnClickListener(new SettingsClickListener(this, 2));
        sortDialog.findViewById(R.id.tv_sort_reset).setOnClickListener(new PreferenceSaveClickListener(this, option, 0));
        sortDialog.findViewById(R.id.tv_sort_save).setOnClickListener(new PreferenceSaveClickListener(this, option, 1));
        DialogStyler.setBackground(sortDialog, android.R.color.transparent);
        sortDialog.show();
        Window window = sortDialog.getWindow();
        if (window != null) {
            AppUtils.applyWindowStyle(window);
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            window.setLayout(-1, -2);
        }
    }
}
