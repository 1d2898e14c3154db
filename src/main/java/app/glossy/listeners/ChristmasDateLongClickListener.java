/*
 * Handles a long press on one section's date label on the Christmas home screen. When that
 * section's stored date in the screen's settings is non-empty, it opens a text dialog with a
 * LogoutListener built with the same mode. The mode is fixed per label at construction, and the
 * branches differ only in which date key they check and which mode they forward.
 */
package app.glossy.listeners;

import android.support.v4.media.session.w_2;
import android.view.View;

import com.selrotra.br.activity.ui.ChristmasUIActivity;

import app.common.AppUtils;
import config.AppConfig;

/**
 * Long press on a date label; mode 0 is TV, 1 movies, anything else series.
 */
public final class ChristmasDateLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final ChristmasUIActivity activity;

    public ChristmasDateLongClickListener(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Mode 0 reads date_tv and 1 reads date_movies; any other value reads date_series, so a
        // mode such as 5 acts as series and forwards 2.
        switch (mode) {
            case 0:
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity = activity;
                w_2 settings = christmasUIActivity.settings;
                // The dialog only opens when a date is stored for that section.
                if (!settings.r("date_tv").isEmpty()) {
                    AppUtils.showTextDialog(christmasUIActivity, "date_tv", new LogoutListener(christmasUIActivity, 0));
                }
                // Returning false leaves the long click unconsumed, so the view may still run its
                // own long-click handling.
                return false;
            case 1:
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity2 = activity;
                w_2 settings2 = christmasUIActivity2.settings;
                if (!settings2.r("date_movies").isEmpty()) {
                    // The dialog key stays "date_tv" for every section; only the stored date
                    // checked beforehand and the refresh mode differ.
                    AppUtils.showTextDialog(christmasUIActivity2, "date_tv", new LogoutListener(christmasUIActivity2, 1));
                }
                return false;
            default:
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity3 = activity;
                w_2 settings3 = christmasUIActivity3.settings;
                // A date cleared to an empty string skips the dialog here, exactly as an unset one
                // does.
                if (!settings3.r("date_series").isEmpty()) {
                    AppUtils.showTextDialog(christmasUIActivity3, "date_tv", new LogoutListener(christmasUIActivity3, 2));
                }
                return false;
        }
    }
}
