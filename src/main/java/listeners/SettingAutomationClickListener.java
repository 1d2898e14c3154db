/*
 * One class covers the screen's close button and its interval picker, and mode decides which one
 * an instance is. The chosen hour count reaches x_2.k through a method reference on a new x_2
 * built with 10 and the activity.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;

import B1.x_2;

import app.common.AppUtils;
import app.models.SettingModel;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingAutomationActivity;

import java.util.ArrayList;

/**
 * Automation: mode 0 closes the screen; other modes choose the update interval in hours, which
 * x_2.k stores.
 */
public final class SettingAutomationClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingAutomationActivity activity;

    public SettingAutomationClickListener(SettingAutomationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            default:
                ArrayList<SettingModel> hours = new ArrayList<>();
                for (int hour = 1; hour <= 24; hour++) {
                    // Keeps hours 1 to 6 and then the multiples of 6, giving 1, 2, 3, 4, 5, 6, 12,
                    // 18 and 24.
                    if (hour <= 6 || hour % 6 == 0) {
                        hours.add(new SettingModel(hour + " Hours", hour));
                    }
                }
                // The current choice is read from add_data and is 5 when unset. activity.prefs.D
                // must hold a SharedPreferences for the cast to work.
                AppUtils.showSelectionDialog(activity, hours, ((SharedPreferences) activity.prefs.D).getInt("add_data", 5),
                        activity.getString(R.string.choose_time), new x_2(10, activity)::k);
                break;
        }
    }
}
