package action;

import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;

import app.handlers.InfiniteScrollListener;

/**
 * The next-page step InfiniteScrollListener posts when a grid nears its end; kind picks the
 * screen, target is the listener (its host is the screen). Kind 10: the playlist channel grid,
 * kind 11: the playlist movie grid; the page is added to what is shown.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) ((InfiniteScrollListener) target).host;
                activity.refreshPending = Boolean.TRUE;
                activity.loadChannels();
                break;
            }
            case 11: {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) ((InfiniteScrollListener) target).host;
                activity.refreshPending = Boolean.TRUE;
                activity.loadMovies();
                break;
            }
            default:
                break;
        }
    }
}
