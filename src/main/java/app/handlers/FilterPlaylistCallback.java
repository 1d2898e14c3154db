/*
 * Listener for FilterPlaylistActivity whose behaviour depends on the mode fixed at construction.
 * In mode 0 an item click returns the chosen stream's id to the caller, and in other modes it
 * posts a PlaylistReloadRunnable that selects the clicked filter. refresh posts a
 * PlaylistFilterRunnable that re-applies the current filter, and confirm reloads the filter list.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import com.selrotra.br.activity.FilterPlaylistActivity;

public final class FilterPlaylistCallback implements app.adapters.OnSourceSelectListener, app.ui.listener.ConfirmCallback, app.ui.listener.RefreshCallback, app.adapters.OnItemSelectListener {
    public final int mode;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistCallback(FilterPlaylistActivity filterPlaylistActivity, int i) {
        this.mode = i;
        this.activity = filterPlaylistActivity;
    }

    @Override // app.adapters.OnItemSelectListener
    public void onItemClick(int i) {
        FilterPlaylistActivity filterPlaylistActivity;
        Intent intent;
        switch (this.mode) {
            case 0:
                filterPlaylistActivity = this.activity;
                intent = new Intent();
                // Here i indexes results, and -1 is Activity.RESULT_OK, so the caller receives the
                // id under "stream_id" before the activity finishes.
                intent.putExtra("stream_id", ((models.StreamItem) filterPlaylistActivity.results.get(i)).streamId);
                filterPlaylistActivity.setResult(-1, intent);
                filterPlaylistActivity.finish();
                return;
            default:
                filterPlaylistActivity = this.activity;
                // In mode 1, PlaylistReloadRunnable runs selectFilter(i). Posting with zero delay
                // defers that call until the current click handling has returned.
                new Handler().postDelayed(new PlaylistReloadRunnable(filterPlaylistActivity, i, 1), 0L);
                return;
        }
    }

    @Override // app.ui.listener.RefreshCallback
    public void refresh() {
        FilterPlaylistActivity filterPlaylistActivity;
        filterPlaylistActivity = this.activity;
        new Handler().postDelayed(new PlaylistFilterRunnable(filterPlaylistActivity, 1), 0L);
    }

    @Override // app.ui.listener.ConfirmCallback
    public void confirm() {
        FilterPlaylistActivity filterPlaylistActivity2;
        switch (this.mode) {
            case 1:
                filterPlaylistActivity2 = this.activity;
                // Both branches call loadFilters, so the mode makes no difference to confirm.
                filterPlaylistActivity2.loadFilters();
                return;
            default:
                filterPlaylistActivity2 = this.activity;
                filterPlaylistActivity2.loadFilters();
                return;
        }
    }
}
