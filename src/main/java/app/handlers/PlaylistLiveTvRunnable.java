/*
 * Deferred work for PlaylistLiveTvActivity, picked by kind. Kind 0 reloads channels. Kind 1 resets
 * paging state and reruns item selection. Kind 2 starts a PlaylistLoadTask with code 4 and a
 * ClickAction of code 15. Any other value reselects the category at selectedIndex.
 */
package app.handlers;

import com.selrotra.br.activity.PlaylistLiveTvActivity;

import app.tasks.PlaylistLoadTask;

public final class PlaylistLiveTvRunnable implements Runnable {

    public final PlaylistLiveTvActivity activity;
    public final int kind;
    public PlaylistLiveTvRunnable(PlaylistLiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind){
            case 1:
                // All three flags are cleared and currentPage is set back to 1 before
                // handleItemSelected, so that call starts from page 1 with nothing marked as
                // pending.
                this.activity.loading = false;
                this.activity.refreshPending = false;
                this.activity.retryPending = false;
                this.activity.currentPage = 1;
                this.activity.handleItemSelected();
                break;
            case 2:
                (new PlaylistLoadTask(this.activity, 4, new app.session2.ClickAction(15, this.activity))).execute(new String[0]);
                break;
            default:
                this.activity.selectCategory(this.activity.selectedIndex);
                break;

            case 0:
                this.activity.loadChannels();

        }

    }
}
