/*
 * Deferred filter change for FilterPlaylistActivity, whose constructor takes the position before
 * the mode. Mode 0 empties the results, resets the activity's flags and reloads the filters for
 * the category at index after a lock check. Any other mode selects the filter at index, which is
 * what FilterPlaylistCallback posts on an item click.
 */
package app.handlers;

import com.selrotra.br.activity.FilterPlaylistActivity;

public final class PlaylistReloadRunnable implements Runnable {
    public final int mode;
    public final FilterPlaylistActivity activity;
    public final int index;

    public PlaylistReloadRunnable(FilterPlaylistActivity filterPlaylistActivity, int i, int i2) {
        this.mode = i2;
        this.activity = filterPlaylistActivity;
        this.index = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FilterPlaylistActivity filterPlaylistActivity;
        int i = this.mode;
        int i2 = this.index;
        switch (i) {
            case 0:
                filterPlaylistActivity = this.activity;
                if (!filterPlaylistActivity.results.isEmpty()) {
                    filterPlaylistActivity.results.clear();
                }
                // The three flags are cleared and sortMode returns to 1 before the reload starts.
                Boolean bool = Boolean.FALSE;
                filterPlaylistActivity.selectionPending = bool;
                filterPlaylistActivity.filtersLoaded = bool;
                filterPlaylistActivity.refreshNeeded = bool;
                filterPlaylistActivity.sortMode = 1;
                // index must be a valid position in items. For a category that AppUtils.isLocked
                // reports on, a datasource.HttpDataSourceFactory gets selectedPosition and a
                // FilterPlaylistCallback in mode 1, whose confirm calls loadFilters. Otherwise
                // loadFilters runs straight away.
                if (utils.AppUtils.isLocked(((app.models.Category) filterPlaylistActivity.items.get(i2)).id)) {
                    new datasource.HttpDataSourceFactory(filterPlaylistActivity, filterPlaylistActivity.selectedPosition, new FilterPlaylistCallback(filterPlaylistActivity, 1));
                    return;
                } else {
                    filterPlaylistActivity.loadFilters();
                    return;
                }
            default:
                filterPlaylistActivity = this.activity;
                filterPlaylistActivity.selectFilter(i2);
                return;
        }
    }
}
