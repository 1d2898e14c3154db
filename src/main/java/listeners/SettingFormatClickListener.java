/*
 * Handles clicks on the stream-format screen with one listener per view, its mode fixed at
 * construction; each click either finishes the activity or writes an index into the activity's
 * live_format field, and nothing is written to storage here.
 */
package listeners;

import android.view.View;

import com.selrotra.br.activity.setting.SettingFormatActivity;

/**
 * Stream format: mode 0 closes the screen; the radio buttons (modes 1 to 3) pick live_format 0 to 2,
 * which save stores.
 */
public final class SettingFormatClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingFormatActivity activity;

    public SettingFormatClickListener(SettingFormatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any mode above 2 falls to the default branch, so an unexpected mode picks format 2 just
        // as mode 3 does.
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                this.activity.live_format = 0;
                break;
            case 2:
                this.activity.live_format = 1;
                break;
            default:
                this.activity.live_format = 2;
                break;
        }
    }
}
