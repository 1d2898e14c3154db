/*
 * Routes clicks on the UI settings screen by mode: 0 finishes the activity, and modes 1, 2, 3 and
 * any other value select theme pages 0, 2, 3 and 1.
 */
package app.settings.listeners;

import android.view.View;

import com.selrotra.br.activity.setting.SettingUIActivity;

public final class SettingUIClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingUIActivity activity;

    public SettingUIClickListener(SettingUIActivity activity, int mode) {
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
                // Each theme case calls applyTheme only when themeEngine reports a different
                // current page, so clicking the active theme again does nothing. Page 0 is the
                // only one passed Boolean.FALSE.
                if (this.activity.themeEngine.getThemePage() != 0) {
                    this.activity.applyTheme(Boolean.FALSE, 0);
                }
                break;
            case 2:
                if (this.activity.themeEngine.getThemePage() != 2) {
                    this.activity.applyTheme(Boolean.TRUE, 2);
                }
                break;
            case 3:
                if (this.activity.themeEngine.getThemePage() != 3) {
                    this.activity.applyTheme(Boolean.TRUE, 3);
                }
                break;
            default:
                if (this.activity.themeEngine.getThemePage() != 1) {
                    this.activity.applyTheme(Boolean.TRUE, 1);
                }
                break;
        }
    }
}
