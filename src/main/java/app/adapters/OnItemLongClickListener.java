/*
 * Implementers supply only onItemLongClick; the default onRowClick forwards each tapped position
 * to it unchanged.
 */
package app.adapters;

/**
 * A row tap of SelectableListAdapter, as the categories screen names it.
 */
public interface OnItemLongClickListener extends ItemClickListener {
    void onItemLongClick(int position);

    @Override
    default void onRowClick(int position) {
        onItemLongClick(position);
    }
}
