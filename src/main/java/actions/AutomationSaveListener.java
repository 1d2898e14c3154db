/*
 * Saves the automation screen's three auto-update checkboxes as booleans, then closes the screen,
 * all in one click.
 */
package actions;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.selrotra.br.activity.setting.SettingAutomationActivity;

/**
 * Automation save: stores the three auto-update switches and closes the screen.
 */
public final class AutomationSaveListener implements View.OnClickListener {

    public final SettingAutomationActivity activity;
    public final CheckBox liveBox;
    public final CheckBox movieBox;
    public final CheckBox seriesBox;
    public final int mode;

    public AutomationSaveListener(SettingAutomationActivity activity, CheckBox liveBox, CheckBox movieBox, CheckBox seriesBox, int mode) {
        this.activity = activity;
        this.liveBox = liveBox;
        this.movieBox = movieBox;
        this.seriesBox = seriesBox;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Writes through the editor already held in the screen's store, so the three values go out
        // in a single apply; that write is asynchronous and finish runs without waiting for it.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.E;
        editor.putBoolean("auto_update_live", liveBox.isChecked());
        editor.putBoolean("auto_update_movies", movieBox.isChecked());
        editor.putBoolean("auto_update_series", seriesBox.isChecked());
        editor.apply();
        activity.finish();
    }
}
