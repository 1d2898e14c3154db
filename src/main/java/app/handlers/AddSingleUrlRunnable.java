/*
 * Runs a UI step for the single-URL screen: mode 0 replaces the loading view with the form, and
 * any other mode leaves for SingleStreamActivity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddSingleURLActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;

import utils.AppUtils;

public final class AddSingleUrlRunnable implements Runnable {
    public final AddSingleURLActivity activity;
    public final int mode;

    public AddSingleUrlRunnable(AddSingleURLActivity addSingleURLActivity, int i) {
        this.mode = i;
        this.activity = addSingleURLActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.activity.findViewById(R.id.ll_single_stream_form).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.ll_single_stream_load_movie).setVisibility(View.GONE);
                // Focus is requested on the name field only on TV boxes; on other devices the form
                // shows with no field focused.
                if (AppUtils.isTvBox(this.activity)) {
                    this.activity.findViewById(R.id.etName).requestFocus();
                    return;
                }
                return;
            default:
                // Same navigation as the form's back button: start SingleStreamActivity with
                // CLEAR_TOP, then finish this screen.
                Intent intent = new Intent(this.activity, SingleStreamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;
        }
    }
}
