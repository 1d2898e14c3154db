/*
 * A callback with one int; the implementer decides what that position indexes.
 */
package app.adapters;

/**
 * Receives the adapter position of the clicked item.
 */
public interface OnMovieItemClickListener {
    void onItemClick(int position);
}
