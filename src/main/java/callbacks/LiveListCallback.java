/*
 * A start signal, followed by one result that carries a status string and an untyped ArrayList of
 * items.
 */
package callbacks;

import java.util.ArrayList;

/**
 * Hears a list load (ListLoadTask, PlaylistMovieLoadTask, the search tasks): it starts, then the
 * status ("1" ok) and the items found.
 */
public interface LiveListCallback {
    void onStart();

    void onResult(String status, ArrayList items);
}
