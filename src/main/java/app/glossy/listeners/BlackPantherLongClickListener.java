/*
 * Handles long presses for two screens. On BlackPantherActivity, modes 0 to 2 open a text dialog
 * whose action reloads live TV, movies or series, but only when r returns a non-empty value for
 * that section's date key. Any other mode forwards the press to SignInActivity.handleLongClick.
 */
package app.glossy.listeners;

import android.view.View;

import base.BaseActivity;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.ui.BlackPantherActivity;
import app.common.AppUtils;

public final class BlackPantherLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final BaseActivity baseActivity;

    public BlackPantherLongClickListener(BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.baseActivity = baseActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        BaseActivity baseActivity = this.baseActivity;
        // Each branch casts the held activity. Modes 0 to 2 must therefore be built with a
        // BlackPantherActivity and all other modes with a SignInActivity, or the cast throws
        // ClassCastException.
        switch (mode) {
            case 0:
                BlackPantherActivity tvh = (BlackPantherActivity) baseActivity;
                if (!tvh.sharedPref.r("date_tv").isEmpty()) {
                    AppUtils.showTextDialog(tvh, "date_tv", new BlackPantherActionCallback(tvh, 1));
                }
                // Returning false leaves the long press unconsumed, while the sign-in branch
                // returns true to consume it.
                return false;
            case 1:
                BlackPantherActivity bph = (BlackPantherActivity) baseActivity;
                if (!bph.sharedPref.r("date_movies").isEmpty()) {
                    // This branch and the series branch also hand the dialog the date_tv key. Mode
                    // 7 falls to the default case of BlackPantherActionCallback.perform, which
                    // reloads movies.
                    AppUtils.showTextDialog(bph, "date_tv", new BlackPantherActionCallback(bph, 7));
                }
                return false;
            case 2:
                BlackPantherActivity bov = (BlackPantherActivity) baseActivity;
                if (!bov.sharedPref.r("date_series").isEmpty()) {
                    AppUtils.showTextDialog(bov, "date_tv", new BlackPantherActionCallback(bov, 2));
                }
                return false;
            default:
                SignInActivity sign_in = (SignInActivity) baseActivity;
                sign_in.handleLongClick();
                return true;
        }
    }
}
