/*
 * A single callback carrying the tapped row's position; the screen-specific subinterfaces route it
 * to their own method.
 */
package app.adapters;

/**
 * Hears a tap on a row of SelectableListAdapter (through ItemClickHandler); the screens implement
 * it under their own names (OnItemLongClickListener, PositionListener).
 */
public interface ItemClickListener {
    void onRowClick(int position);
}
