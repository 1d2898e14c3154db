package app.adapters;

/**
 * Receives the adapter position of the clicked item.
 */
public interface OnItemClickListener2 {
    void onItemClick(int position);
}
