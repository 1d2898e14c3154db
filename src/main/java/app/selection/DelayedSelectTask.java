/*
 * Runs one category choice after it has been posted. Kind 3 resets the filter screen's results,
 * flags and paging before reloading, kind 4 passes the position to the live playlist screen, and
 * every other kind passes it to the movie playlist screen. Kind 3 does not use position; it reads
 * the chosen id from the activity.
 */
package app.selection;

import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;

/**
 * A category pick, posted so it runs after the click: kind 3 starts the filter screen's channel
 * list of the picked category from its first page; 4 and 5 select the category on the playlist
 * live and movie screens.
 */
public final class DelayedSelectTask implements Runnable {
    public final Object activity;
    public final int position;
    public final int kind;

    public DelayedSelectTask(Object activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                FilterActivity filterActivity = (FilterActivity) activity;
                if (!filterActivity.results.isEmpty()) {
                    filterActivity.results.clear();
                }
                filterActivity.selectionPending = false;
                filterActivity.filtersLoaded = false;
                filterActivity.refreshNeeded = false;
                // All flags and the sort mode are reset before loadFilters runs, so the reload
                // sees these values.
                filterActivity.sortMode = 1;
                // Ids "01" to "03" are the favourites, recent and top lists (types 1 to 3), as on the live screen.
                String id = filterActivity.selectedId;
                // For example, "02" gives pageIndex 2, and any other id such as "15" gives 0;
                // selectedId must not be null.
                filterActivity.pageIndex = id.equals("01") ? 1 : id.equals("02") ? 2 : id.equals("03") ? 3 : 0;
                filterActivity.loadFilters();
                break;
            }
            case 4:
                ((PlaylistLiveTvActivity) activity).selectCategory(position);
                break;
            // Covers kind 5 and any other unmatched kind, all cast to PlaylistMovieActivity.
            default:
                ((PlaylistMovieActivity) activity).selectCategory(position);
                break;
        }
    }
}
