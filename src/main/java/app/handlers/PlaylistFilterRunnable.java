/*
 * Deferred work for FilterPlaylistActivity. Mode 0 starts an app.tasks.PlaylistLoadTask with code
 * 4 and a ClickAction of code 11 on the activity. Any other mode re-applies the selected filter,
 * which is the mode FilterPlaylistCallback.refresh posts.
 */
package app.handlers;

import com.selrotra.br.activity.FilterPlaylistActivity;

public final class PlaylistFilterRunnable implements Runnable {
    public final int mode;
    public final FilterPlaylistActivity activity;

    public PlaylistFilterRunnable(FilterPlaylistActivity filterPlaylistActivity, int i) {
        this.mode = i;
        this.activity = filterPlaylistActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FilterPlaylistActivity filterPlaylistActivity;
        switch (this.mode) {
            case 0:
                filterPlaylistActivity = this.activity;
                new app.tasks.PlaylistLoadTask(filterPlaylistActivity, 4, new app.session2.ClickAction(11, filterPlaylistActivity)).execute(new String[0]);
                return;
            default:
                filterPlaylistActivity = this.activity;
                // selectedPosition is read when the runnable runs, not when it was posted.
                filterPlaylistActivity.selectFilter(filterPlaylistActivity.selectedPosition);
                return;
        }
    }
}
