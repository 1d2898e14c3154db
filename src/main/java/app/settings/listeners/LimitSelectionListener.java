/*
 * Receives a chosen limit through IndexCallback, stores it in the settings activity's preferences
 * and then asks the activity to refresh its limit labels. The mode given at construction picks the
 * key: 0 writes movie_limit, and any other value writes live_limit.
 */
package app.settings.listeners;

import app.ui.listener.IndexCallback;

import android.content.SharedPreferences;

import com.selrotra.br.activity.setting.SettingGeneralActivity;

public final class LimitSelectionListener implements IndexCallback {

    public final int mode;
    public final SettingGeneralActivity activity;

    public LimitSelectionListener(SettingGeneralActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void select(int limit) {
        switch (this.mode) {
            case 0:
                SettingGeneralActivity settingGeneralActivity = this.activity;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) settingGeneralActivity.prefs.E;
                editor.putInt("movie_limit", limit);
                editor.apply();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the label refresh runs after the new limit is already in place.
                settingGeneralActivity.updateLimitTexts();
                break;
            default:
                SettingGeneralActivity settingGeneralActivity2 = this.activity;
                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) settingGeneralActivity2.prefs.E;
                editor2.putInt("live_limit", limit);
                editor2.apply();
                settingGeneralActivity2.updateLimitTexts();
                break;
        }
    }
}
