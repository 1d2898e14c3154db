/*
 * Runs one deferred next-page load for a list screen. The kind fixed at construction picks which
 * activity the listener's host is cast to; the branch then sets that screen's reload flag and
 * calls its loader. In every branch the flag is set before the loader is called.
 */
package action;

import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.FilterPlaylistActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SeriesActivity;

import app.handlers.InfiniteScrollListener;

/**
 * The next-page step InfiniteScrollListener posts when a grid nears its end; kind picks the
 * screen, target is the listener (its host is the screen). Kinds 7, 8, 14: the live, movie and
 * series grids; 10: the playlist channel grid, 11: the playlist movie grid; 4 and 5: the channel
 * pickers of the multi-screen slots (FilterActivity, FilterPlaylistActivity); the page is added to
 * what is shown.
 */
public final class DelayedAction implements Runnable {
    /**
     * Selects the branch in run; any value other than 4, 5, 7, 8, 10, 11 or 14 makes run do
     * nothing.
     */
    public final int kind;
    /**
     * Must be an InfiniteScrollListener whose host is the activity that matches kind, or the casts
     * in run throw ClassCastException.
     */
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                FilterActivity activity = (FilterActivity) ((InfiniteScrollListener) target).host;
                activity.filtersLoaded = true;
                activity.loadFilters();
                break;
            }
            case 5: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) ((InfiniteScrollListener) target).host;
                activity.filtersLoaded = true;
                activity.loadFilters();
                break;
            }
            case 7: {
                LiveTvActivity activity = (LiveTvActivity) ((InfiniteScrollListener) target).host;
                activity.isReload = true;
                activity.startFetch();
                break;
            }
            case 8: {
                MovieActivity activity = (MovieActivity) ((InfiniteScrollListener) target).host;
                activity.isReload = true;
                activity.startFetch();
                break;
            }
            // Series differs from the other grids: it raises hasMore and calls loadSeries rather
            // than isReload and startFetch.
            case 14: {
                SeriesActivity activity = (SeriesActivity) ((InfiniteScrollListener) target).host;
                activity.hasMore = true;
                activity.loadSeries();
                break;
            }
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
            // An unknown kind is ignored, so a mismatched kind does nothing and raises no error.
            default:
                break;
        }
    }
}
