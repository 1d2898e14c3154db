/*
 * Handles the time format screen's buttons by mode: 0 finishes the activity, 1 clears is24Hour,
 * and every other mode sets it.
 */
package app.settings.listeners;

import android.view.View;

import com.selrotra.br.activity.setting.SettingTimeFormatActivity;

public final class SettingTimeFormatClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingTimeFormatActivity activity;

    public SettingTimeFormatClickListener(SettingTimeFormatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // Only the activity field changes here; this listener writes no preferences and
                // refreshes no views.
                this.activity.is24Hour = false;
                break;
            default:
                this.activity.is24Hour = true;
                break;
        }
    }
}
