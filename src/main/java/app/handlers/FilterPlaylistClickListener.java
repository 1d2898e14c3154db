/*
 * Click handling for FilterPlaylistActivity. Mode 0 closes the activity, and any other mode
 * constructs a settings.SettingsHolder with code 1 and a FilterPlaylistCallback in mode 2.
 */
package app.handlers;

import android.view.View;

import com.selrotra.br.activity.FilterPlaylistActivity;

public final class FilterPlaylistClickListener implements View.OnClickListener {
    public final int mode;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistClickListener(FilterPlaylistActivity filterPlaylistActivity, int i) {
        this.mode = i;
        this.activity = filterPlaylistActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterPlaylistActivity filterPlaylistActivity;
        switch (this.mode) {
            case 0:
                filterPlaylistActivity = this.activity;
                filterPlaylistActivity.finish();
                return;
            default:
                filterPlaylistActivity = this.activity;
                // In mode 2 that callback reloads the filters on confirm, re-applies the selected
                // filter on refresh, and selects the clicked filter on an item click.
                new settings.SettingsHolder(filterPlaylistActivity, 1, new FilterPlaylistCallback(filterPlaylistActivity, 2));
                return;
        }
    }
}
