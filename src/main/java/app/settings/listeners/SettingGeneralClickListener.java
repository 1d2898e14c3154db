/*
 * Serves as the click handler for two settings forms, chosen by mode, and reinterprets its
 * constructor fields per mode by casting. Mode 0 saves the general settings form, hides the form
 * behind a progress layout and runs DelayedAction 12 on the activity 500 ms later. Any other mode
 * validates a password form field by field and, once every check passes, stores the encoded
 * password under adult_password and calls onPasswordSaved. Passing fields of the wrong type for
 * the mode makes onClick throw ClassCastException.
 */
package app.settings.listeners;

import exo_datasource.DelayedAction;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingGeneralActivity;

import helpers.AdapterHelper;
import settings.Controller;
import app.helpers.LoadingHelper;

public final class SettingGeneralClickListener implements View.OnClickListener {

    /**
     * A SettingGeneralActivity in mode 0 and a Controller otherwise; onClick casts it to match.
     */
    public final Object owner;
    public final EditText input;
    /**
     * A CheckBox in mode 0 and a Context otherwise, used there to look up error strings.
     */
    public final Object extra;
    /**
     * Typed as TextView so both the CheckBoxes of mode 0 and the EditTexts of the other mode fit,
     * since both subclass TextView.
     */
    public final TextView secondField;
    public final TextView thirdField;
    public final int mode;

    public SettingGeneralClickListener(Object owner, EditText input, Object extra, TextView secondField, TextView thirdField, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
        this.secondField = secondField;
        this.thirdField = thirdField;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SettingGeneralActivity aligh = (SettingGeneralActivity) this.owner;
                CheckBox cbPlayback = (CheckBox) this.extra;
                CheckBox cbMosaic = (CheckBox) this.secondField;
                CheckBox cbSplash = (CheckBox) this.thirdField;
                w_2 prefManager = aligh.prefs;
                // Stored exactly as typed; no trim is applied despite the variable name, so spaces
                // are kept.
                String trim = this.input.getText().toString();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) prefManager.E;
                editor.putString("agent_name", trim);
                editor.apply();
                // The autoplay flag is written only when prefs.D() is not "playlist"; otherwise
                // its stored value is left as it was.
                if (!aligh.prefs.D().equals("playlist")) {
                    boolean isChecked = cbPlayback.isChecked();
                    SharedPreferences.Editor editor2 = (SharedPreferences.Editor) prefManager.E;
                    editor2.putBoolean("is_autoplay_epg", isChecked);
                    editor2.apply();
                }
                // The categories order flag goes to a separate store, through the editor of
                // categoryPrefs rather than prefs.E.
                AdapterHelper categoryPrefs = aligh.categoryPrefs;
                boolean isChecked1 = cbMosaic.isChecked();
                SharedPreferences.Editor editor1 = categoryPrefs.editor;
                editor1.putBoolean("is_categories_order", isChecked1);
                editor1.apply();
                boolean isChecked2 = cbSplash.isChecked();
                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) prefManager.E;
                editor3.putBoolean("splash_audio", isChecked2);
                editor3.apply();
                // All preferences are already applied before the form is swapped for the progress
                // layout and the delayed action is posted.
                aligh.findViewById(R.id.hide_layout).setVisibility(View.GONE);
                aligh.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new DelayedAction(12, aligh), 500);
                break;
            default:
                Controller aligh2 = (Controller) this.owner;

                Context boxContext = (Context) this.extra;
                EditText etPrev = (EditText) this.secondField;
                EditText etNew = (EditText) this.thirdField;
                w_2 prefManager2 = aligh2.preferences;
                // A visible input adds an extra first field that must pass the blank and
                // trailing-space checks and equal prefs.o() exactly; a hidden input validates only
                // etPrev and etNew.
                if (this.input.getVisibility() == View.VISIBLE) {
                    // Each failed check sets an error on that one field and focuses it, and the
                    // chain stops there, so one click shows at most one error. trim().isEmpty()
                    // rejects all-whitespace text, while endsWith(" ") rejects only trailing
                    // spaces: " abc" passes both, but "abc " fails the second.
                    if (this.input.getText().toString().trim().isEmpty()) {
                        this.input.setError(boxContext.getResources().getString(R.string.please_write));
                        this.input.requestFocus();
                    } else if (this.input.getText().toString().endsWith(" ")) {
                        this.input.setError(boxContext.getResources().getString(R.string.blank_space_not_allowed));
                        this.input.requestFocus();
                    } else if (!prefManager2.o().equals(this.input.getText().toString())) {
                        EditText editText = this.input;
                        editText.setError(boxContext.getString(R.string.enter_correct_previous_password));
                        editText.requestFocus();
                    } else if (etPrev.getText().toString().trim().isEmpty()) {
                        etPrev.setError(boxContext.getResources().getString(R.string.please_write));
                        etPrev.requestFocus();
                    } else if (etPrev.getText().toString().endsWith(" ")) {
                        etPrev.setError(boxContext.getResources().getString(R.string.blank_space_not_allowed));
                        etPrev.requestFocus();
                    } else if (etNew.getText().toString().trim().isEmpty()) {
                        etNew.setError(boxContext.getResources().getString(R.string.please_write));
                        etNew.requestFocus();
                    } else if (etNew.getText().toString().endsWith(" ")) {
                        etNew.setError(boxContext.getResources().getString(R.string.blank_space_not_allowed));
                        etNew.requestFocus();
                    } else if (!etNew.getText().toString().equals(etPrev.getText().toString())) {
                        etNew.setError(boxContext.getResources().getString(R.string.new_confirm_pas_not_same));
                        etNew.requestFocus();
                    } else {
                        // etPrev now equals etNew; its text is passed to encode on the
                        // LoadingHelper cast from prefs.C, and the result is stored before
                        // onPasswordSaved is called.
                        String trim2 = etPrev.getText().toString();
                        SharedPreferences.Editor editor4 = (SharedPreferences.Editor) prefManager2.E;
                        editor4.putString("adult_password", ((LoadingHelper) prefManager2.C).encode(trim2));
                        editor4.apply();
                        aligh2.onPasswordSaved();
                    }
                } else if (etPrev.getText().toString().trim().isEmpty()) {
                    etPrev.setError(boxContext.getResources().getString(R.string.please_write));
                    etPrev.requestFocus();
                } else if (etPrev.getText().toString().endsWith(" ")) {
                    etPrev.setError(boxContext.getResources().getString(R.string.blank_space_not_allowed));
                    etPrev.requestFocus();
                } else if (etNew.getText().toString().trim().isEmpty()) {
                    etNew.setError(boxContext.getResources().getString(R.string.please_write));
                    etNew.requestFocus();
                } else if (etNew.getText().toString().endsWith(" ")) {
                    etNew.setError(boxContext.getResources().getString(R.string.blank_space_not_allowed));
                    etNew.requestFocus();
                } else if (!etNew.getText().toString().equals(etPrev.getText().toString())) {
                    etNew.setError(boxContext.getResources().getString(R.string.new_confirm_pas_not_same));
                    etNew.requestFocus();
                } else {
                    String trim3 = etPrev.getText().toString();
                    SharedPreferences.Editor editor5 = (SharedPreferences.Editor) prefManager2.E;
                    editor5.putString("adult_password", ((LoadingHelper) prefManager2.C).encode(trim3));
                    editor5.apply();
                    aligh2.onPasswordSaved();
                }
                break;
        }
    }
}
