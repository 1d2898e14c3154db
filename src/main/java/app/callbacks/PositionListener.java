/*
 * Implementers supply only onPositionChanged; the inherited onRowClick default forwards every
 * tapped position to it unchanged.
 */
package app.callbacks;

import app.adapters.ItemClickListener;

/**
 * A row tap of SelectableListAdapter, as the catch-up screen names it.
 */
public interface PositionListener extends ItemClickListener {
    void onPositionChanged(int position);

    @Override
    default void onRowClick(int position) {
        onPositionChanged(position);
    }
}
