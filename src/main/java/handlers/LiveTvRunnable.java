/*
 * Each kind maps to one call on the screen. The runnable is posted through a Handler, as
 * LiveTvCallback.confirm does with kind 1, so it runs on that Handler's thread.
 */
package handlers;

import com.selrotra.br.activity.LiveTvActivity;

import app.session2.ClickAction;
import app.tasks.PlaylistLoadTask;

/**
 * Deferred steps of the live TV screen: 0 loads the categories, 1 loads the next page of the
 * selected category, other kinds start the selected category again from page 1.
 */
public final class LiveTvRunnable implements Runnable {

    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvRunnable(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                new PlaylistLoadTask(this.activity, 1, new ClickAction(12, this.activity)).execute(new String[0]);
                break;
            case 1:
                this.activity.startFetch();
                break;
            default:
                // The three flags are cleared and page is reset before loadChannels. This makes
                // the reload begin at page 1 instead of continuing the previous paging state.
                this.activity.isLoading = false;
                this.activity.isReload = false;
                this.activity.isError = false;
                this.activity.page = 1;
                this.activity.loadChannels();
                break;
        }
    }
}
