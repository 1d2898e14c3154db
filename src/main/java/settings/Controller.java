/*
 * Builds and shows the parental password dialog as soon as it is constructed. Save goes to
 * SettingGeneralClickListener mode 1 together with the old, new and confirm fields, and Cancel
 * goes to TargetClickListener mode 0. onPasswordSaved and handleClick are the methods those
 * listeners can call back; both dismiss the one dialog made here.
 */
package settings;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import app.settings.listeners.SettingGeneralClickListener;
import app.ui.listener.TargetClickListener;

import com.selrotra.br.R;

/**
 * The parental password dialog: sets the password, or changes it after the current one is given
 * (the current-password field shows only when one is stored).
 */
public final class Controller {

    public final Activity activity;
    public final w_2 preferences;
    public final Dialog dialog;

    public Controller(Activity activity) {
        this.activity = activity;
        this.preferences = new w_2(activity);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_password);
        EditText etOld = dialog.findViewById(R.id.et_old_password);
        // When o() is empty, the old-password field is hidden but still handed to the save
        // listener, which receives the same three views either way.
        if (preferences.o().isEmpty()) {
            etOld.setVisibility(View.GONE);
        }
        dialog.findViewById(R.id.tv_password_save).setOnClickListener(new SettingGeneralClickListener(this, etOld, activity,
                dialog.findViewById(R.id.et_new_password), dialog.findViewById(R.id.et_confirm_password), 1));
        dialog.findViewById(R.id.tv_password_cancel).setOnClickListener(new TargetClickListener(this, 0));
        dialog.show();
    }

    /**
     * Dismisses the dialog, then shows the confirmation toast on the activity.
     */
    public void onPasswordSaved() {
        dialog.dismiss();
        Toast.makeText(activity, activity.getString(R.string.password_saved), Toast.LENGTH_SHORT).show();
    }

    public void handleClick() {
        dialog.dismiss();
    }
}
