/*
 * Handles the two buttons of the single-URL form: mode 0 checks the name and URL fields and then
 * starts an ActivityTask, and any other mode returns to SingleStreamActivity.
 */
package app.handlers;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddSingleURLActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;

import app.tasks.ActivityTask;
import utils.AppUtils;

public final class AddSingleUrlClickListener implements View.OnClickListener {
    public final AddSingleURLActivity activity;
    public final int mode;

    public AddSingleUrlClickListener(AddSingleURLActivity addSingleURLActivity, int i) {
        this.mode = i;
        this.activity = addSingleURLActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                boolean valid = true;
                // Both errors are cleared first, so fields fixed since the last try lose their
                // messages.
                this.activity.nameInput.setError(null);
                this.activity.urlInput.setError(null);
                String name = this.activity.nameInput.getText().toString();
                String url = this.activity.urlInput.getText().toString();
                View focusView = null;
                if (TextUtils.isEmpty(name)) {
                    this.activity.nameInput.setError(AppUtils.fromHtml(this.activity.getString(R.string.error_field_mandatory)));
                    focusView = this.activity.nameInput;
                    valid = false;
                }
                // This is checked after the name, so with both fields empty the URL field takes
                // the focus. Each failing branch sets focusView, so focusView is non-null whenever
                // valid is false.
                if (TextUtils.isEmpty(url)) {
                    this.activity.urlInput.setError(AppUtils.fromHtml(this.activity.getString(R.string.error_field_mandatory)));
                    focusView = this.activity.urlInput;
                    valid = false;
                }
                if (!valid) {
                    focusView.requestFocus();
                    return;
                } else {
                    // The task receives the activity, the code 7 and an empty string array; the
                    // field values are not passed in this call.
                    new ActivityTask(7, this.activity).execute(new String[0]);
                    return;
                }
            default:
                // CLEAR_TOP reuses an existing SingleStreamActivity below this one, and finish
                // removes this screen from the back stack.
                Intent intent = new Intent(this.activity, SingleStreamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
        }
    }
}
