/*
 * Receives a clicked category's index in the full list, or -1, from ItemSelectListener.
 */
package app.adapters;

public interface OnItemSelectListener {
    void onItemClick(int position);
}
