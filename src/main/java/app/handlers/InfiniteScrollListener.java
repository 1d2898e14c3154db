/*
 * Asks for the next page of a grid-backed RecyclerView as the user scrolls near its end, for one
 * of seven host activities chosen by mode. Each scroll event compares the layout manager's item
 * count with the last visible position. The loading flag records whether a page is still expected,
 * and previousTotal keeps the count seen when the last page arrived. When a page is due, pageCount
 * is raised, and the host's own flags decide whether an action.DelayedAction carrying a code and
 * this listener is posted to the calling thread's message loop.
 */
package app.handlers;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.FilterPlaylistActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SeriesActivity;

public final class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    /**
     * mode selects the host cast in onScrolled: 0 FilterActivity, 1 FilterPlaylistActivity, 2
     * LiveTvActivity, 3 MovieActivity, 4 PlaylistLiveTvActivity, 5 PlaylistMovieActivity, and any
     * other value SeriesActivity. A host of a different type fails the cast the first time a page
     * is due.
     */
    public final int mode;
    public final base.BaseActivity host;
    public final GridLayoutManager layoutManager;
    /**
     * Starts true, so the first scroll event only records the current count before anything is
     * requested.
     */
    public boolean loading;
    public int pageCount;
    public int previousTotal;
    /**
     * One row's worth of items, taken from the span count. With 3 columns, the next page is due
     * once the last visible item is within 3 positions of the end.
     */
    public final int visibleThreshold;

    public InfiniteScrollListener(base.BaseActivity baseActivity, GridLayoutManager gridLayoutManager, int i) {
        this.mode = i;
        this.host = baseActivity;
        this.pageCount = 0;
        this.previousTotal = 0;
        this.loading = true;
        this.layoutManager = gridLayoutManager;
        this.visibleThreshold = gridLayoutManager.getSpanCount();
    }

    @Override // RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        int i3 = this.layoutManager.getItemCount();
        int i4 = this.layoutManager.findLastVisibleItemPosition();
        // The wait ends when the count grows past the count at the last page, or when the list is
        // empty. With an empty list, findLastVisibleItemPosition gives -1, so 0 <= threshold - 1
        // holds and a request follows on the same event.
        if (this.loading && (i3 > this.previousTotal || i3 == 0)) {
            this.loading = false;
            this.previousTotal = i3;
        }
        // The next page is asked for once the last visible item is within the threshold of the
        // end of the list.
        if (!this.loading && i3 <= this.visibleThreshold + i4) {
            // Example: with 3 columns and 30 items, last visible position 27 gives 30 <= 3 + 27,
            // so a page is due, while at position 26 the test 30 <= 29 fails. pageCount counts
            // these triggers whether or not a request is posted below.
            this.pageCount++;
            switch (this.mode) {
                case 0: {
                    Boolean bool = Boolean.TRUE;
                    FilterActivity filterActivity = (FilterActivity) this.host;
                    // FilterActivity posts only when pageIndex is 0. refreshNeeded is set before
                    // posting, so later scroll events post no duplicate while it stays true.
                    if (bool.equals(filterActivity.pageIndex == 0)) {
                        Boolean bool2 = Boolean.FALSE;
                        if (bool2.equals(filterActivity.selectionPending) && bool2.equals(filterActivity.refreshNeeded)) {
                            filterActivity.refreshNeeded = bool;
                            new Handler().postDelayed(new action.DelayedAction(4, this), 0L);
                        }
                    }
                    break;
                }
                case 1: {
                    Boolean bool = Boolean.FALSE;
                    FilterPlaylistActivity filterPlaylistActivity = (FilterPlaylistActivity) this.host;
                    // Same guard as case 0, without the page-index gate.
                    if (bool.equals(filterPlaylistActivity.selectionPending) && bool.equals(filterPlaylistActivity.refreshNeeded)) {
                        filterPlaylistActivity.refreshNeeded = Boolean.TRUE;
                        new Handler().postDelayed(new action.DelayedAction(5, this), 0L);
                    }
                    break;
                }
                case 2: {
                    Boolean bool = Boolean.TRUE;
                    LiveTvActivity liveTvActivity = (LiveTvActivity) this.host;
                    // Cases 2, 3 and the default follow the same pattern as case 0, with the
                    // category-type field as the gate and isError or hasError as the in-flight
                    // guard.
                    if (bool.equals(liveTvActivity.categoryType == 0)) {
                        Boolean bool2 = Boolean.FALSE;
                        if (bool2.equals(liveTvActivity.isLoading) && bool2.equals(liveTvActivity.isError)) {
                            liveTvActivity.isError = bool;
                            new Handler().postDelayed(new action.DelayedAction(7, this), 0L);
                        }
                    }
                    break;
                }
                case 3: {
                    Boolean bool = Boolean.TRUE;
                    MovieActivity movieActivity = (MovieActivity) this.host;
                    if (bool.equals(movieActivity.categoryType == 0)) {
                        Boolean bool2 = Boolean.FALSE;
                        if (bool2.equals(movieActivity.isLoading) && bool2.equals(movieActivity.isError)) {
                            movieActivity.isError = bool;
                            new Handler().postDelayed(new action.DelayedAction(8, this), 0L);
                        }
                    }
                    break;
                }
                case 4: {
                    Boolean bool = Boolean.FALSE;
                    PlaylistLiveTvActivity playlistLiveTvActivity = (PlaylistLiveTvActivity) this.host;
                    // The playlist hosts use loading and retryPending the same way, with
                    // retryPending set before the post.
                    if (bool.equals(playlistLiveTvActivity.loading) && bool.equals(playlistLiveTvActivity.retryPending)) {
                        playlistLiveTvActivity.retryPending = Boolean.TRUE;
                        new Handler().postDelayed(new action.DelayedAction(10, this), 0L);
                    }
                    break;
                }
                case 5: {
                    Boolean bool = Boolean.FALSE;
                    PlaylistMovieActivity playlistMovieActivity = (PlaylistMovieActivity) this.host;
                    if (bool.equals(playlistMovieActivity.loading) && bool.equals(playlistMovieActivity.retryPending)) {
                        playlistMovieActivity.retryPending = Boolean.TRUE;
                        new Handler().postDelayed(new action.DelayedAction(11, this), 0L);
                    }
                    break;
                }
                default: {
                    Boolean bool = Boolean.TRUE;
                    SeriesActivity seriesActivity = (SeriesActivity) this.host;
                    if (bool.equals(seriesActivity.categoryType == 0)) {
                        Boolean bool2 = Boolean.FALSE;
                        if (bool2.equals(seriesActivity.loadingInProgress) && bool2.equals(seriesActivity.hasError)) {
                            seriesActivity.hasError = bool;
                            new Handler().postDelayed(new action.DelayedAction(14, this), 0L);
                        }
                    }
                    break;
                }
            }
            // Set whether or not a request was posted. Nothing more is asked for until the item
            // count rises above previousTotal or drops to zero.
            this.loading = true;
        }
    }
}
