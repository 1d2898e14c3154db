/*
 * Long-press handler for the date labels of MovieUIActivity. If the section's stored date read
 * through sharedPref.r is not empty, it shows AppUtils.showTextDialog with a MovieActionHandler
 * indexed so its perform() reloads that section.
 */
package app.glossy.listeners;

import android.view.View;

import com.selrotra.br.activity.ui.MovieUIActivity;

import app.common.AppUtils;

public final class MovieDateLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final MovieUIActivity activity;

    public MovieDateLongClickListener(MovieUIActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Index 0 pairs with handler 4 for live, 1 with 3 for movies, and any other value with 2
        // for series.
        switch (index) {
            case 0:
                if (!activity.sharedPref.r("date_tv").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new MovieActionHandler(activity, 4));
                }
                // Every branch returns false, leaving the event unconsumed whether or not a dialog
                // opened.
                return false;
            case 1:
                if (!activity.sharedPref.r("date_movies").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new MovieActionHandler(activity, 3));
                }
                return false;
            default:
                if (!activity.sharedPref.r("date_series").isEmpty()) {
                    AppUtils.showTextDialog(activity, "date_tv", new MovieActionHandler(activity, 2));
                }
                return false;
        }
    }
}
