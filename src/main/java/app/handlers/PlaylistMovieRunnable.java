/*
 * Deferred work for PlaylistMovieActivity, picked by kind. Kind 0 resets paging and reruns
 * selection. Kind 1 starts a PlaylistLoadTask with code 5 and a ClickAction of code 16. Kind 2
 * reselects the category at selectedIndex. Any other value reloads the movies.
 */
package app.handlers;

import com.selrotra.br.activity.PlaylistMovieActivity;

import app.tasks.PlaylistLoadTask;

public final class PlaylistMovieRunnable implements Runnable {

    public final PlaylistMovieActivity activity;
    public final int kind;
    public PlaylistMovieRunnable(PlaylistMovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void run() {
        switch (this.kind){
            // These codes differ from PlaylistLiveTvRunnable, where the reset is kind 1 and the
            // reselect is the default, so each caller must use this class's numbering.
            case 1:
                (new PlaylistLoadTask(this.activity, 5, new app.session2.ClickAction(16, this.activity))).execute(new String[0]);
                break;
            case 2:
                this.activity.selectCategory(this.activity.selectedIndex);
                break;
            default:
                this.activity.loadMovies();
                break;

           case 0:
                this.activity.loading = false;
                this.activity.refreshPending = false;
                this.activity.retryPending = false;
                this.activity.currentPage = 1;
                this.activity.handleItemSelected();
        }
    }
}
