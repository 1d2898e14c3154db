/*
 * Follows the pattern of LiveTvRunnable with the kinds shifted by one. MovieCallback.confirm posts
 * kind 2, and kind 1 starts PlaylistLoadTask with loader kind 2 and report code 13.
 */
package handlers;

import com.selrotra.br.activity.MovieActivity;

import app.session2.ClickAction;
import app.tasks.PlaylistLoadTask;

/**
 * Deferred steps of the movies screen: 1 loads the categories, 2 loads the next page of the
 * selected category, other kinds start the selected category again from page 1.
 */
public final class MovieRunnable implements Runnable {

    public final MovieActivity activity;
    public final int kind;

    public MovieRunnable(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                new PlaylistLoadTask(this.activity, 2, new ClickAction(13, this.activity)).execute(new String[0]);
                break;
            case 2:
                this.activity.startFetch();
                break;
            default:
                // The flags are cleared and page is reset before loadMovies. This makes the reload
                // begin at the first page instead of continuing the previous paging state.
                this.activity.isLoading = false;
                this.activity.isReload = false;
                this.activity.isError = false;
                this.activity.page = 1;
                this.activity.loadMovies();
                break;
        }
    }
}
