package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.activity.ui.OneUIActivity;

import app.common.AppUtils;

/**
 * DateLongClickListener — multi-mode long-click listener on the
 * update-date views in {@link OneUIActivity}. When the section's stored
 * date is set, a dialog is shown whose action refreshes that section.
 *
 * 0 — TV date · refreshes TV
 * 1 — movies date · refreshes movies
 * other — series date · refreshes series
 */
public final class DateLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final OneUIActivity activity;

    public DateLongClickListener(OneUIActivity a, int m) {
        this.activity = a;
        this.mode = m;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Every mode returns false, so the long click is not reported as consumed.
        switch (mode) {
            case 0: {
                if (!activity.settings.r("date_tv").isEmpty()) {
                    // Mode 0 pairs with SignOutCallback mode 1, whose perform refreshes TV.
                    AppUtils.showTextDialog(activity, "date_tv",
                            new SignOutCallback(activity, 1));
                }
                return false;
            }
            case 1: {
                if (!activity.settings.r("date_movies").isEmpty()) {
                    // This branch checks date_movies but passes "date_tv" to the dialog. Its
                    // action is SignOutCallback mode 0, which refreshes movies.
                    AppUtils.showTextDialog(activity, "date_tv",
                            new SignOutCallback(activity, 0));
                }
                return false;
            }
            default: {
                if (!activity.settings.r("date_series").isEmpty()) {
                    // Mode 7 falls to the default case of SignOutCallback, which refreshes series.
                    AppUtils.showTextDialog(activity, "date_tv",
                            new SignOutCallback(activity, 7));
                }
                return false;
            }
        }
    }
}
