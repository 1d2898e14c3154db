/*
 * Handles long presses on the live, movie and series date labels of HalloweenUIActivity. When the
 * section's stored value read through sharedPref.r is not empty, it opens AppUtils.showTextDialog
 * with a HalloweenActionHandler whose index makes perform() reload that section.
 */
package app.glossy.listeners;

import android.view.View;

import app.common.AppUtils;
import com.selrotra.br.activity.ui.HalloweenUIActivity;

public final class HalloweenDateLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final HalloweenUIActivity activity;

    public HalloweenDateLongClickListener(HalloweenUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Index 0 passes handler 0, which reloads live, 1 passes 1 for movies, and any other value
        // passes 7, which HalloweenActionHandler sends to its series default.
        switch (index) {
            case 0:
                if (!activity.sharedPref.r("date_tv").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new HalloweenActionHandler(activity, 0));
                }
                // Returning false leaves the long press unconsumed in every branch, whether or not
                // a dialog opened.
                return false;

            case 1:
                if (!activity.sharedPref.r("date_movies").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new HalloweenActionHandler(activity, 1));
                }
                return false;

            default:
                if (!activity.sharedPref.r("date_series").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new HalloweenActionHandler(activity, 7));
                }
                return false;
        }
    }
}
