/*
 * Handles a long press on a date label of the glossy home screen. When the section's stored date
 * is non-empty, it opens a text dialog with a SignOutActions built for that section, and it always
 * returns false. The codes forwarded are not the section numbers: TV passes 2, movies 7 and series
 * 1.
 */
package app.glossy.listeners;

import android.support.v4.media.session.w_2;
import android.view.View;

import com.selrotra.br.activity.ui.GlossyActivity;
import app.common.AppUtils;
import config.AppConfig;

/**
 * Long-press handler for the section date labels; mode 0 is TV, 1 is movies and any other value is
 * series.
 */
public final class GlossyDateLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final GlossyActivity activity;

    public GlossyDateLongClickListener(GlossyActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.mode;
        GlossyActivity activity = this.activity;
        // The label's mode picks the branch; any value other than 0 or 1, for example 2, takes the
        // series branch, checks date_series and forwards 1.
        switch (i) {
            case 0:
                w_2 prefs = activity.prefs;
                // The dialog only appears once a date is stored for the section; with an empty
                // date the long press does nothing.
                if (!prefs.r("date_tv").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new SignOutActions(activity, 2));
                }
                // Returning false leaves the long press unconsumed, so other handling of the event
                // may still run.
                return false;
            case 1:
                w_2 prefs2 = activity.prefs;
                if (!prefs2.r("date_movies").isEmpty()) {
                    // Mode 7 falls into the default branch of SignOutActions.perform(), which
                    // reloads movies; all three branches pass the "date_tv" key to the dialog.
                    AppUtils.showTextDialog(activity, "date_tv", new SignOutActions(activity, 7));
                }
                return false;
            default:
                w_2 prefs3 = activity.prefs;
                if (!prefs3.r("date_series").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new SignOutActions(activity, 1));
                }
                return false;
        }
    }
}
