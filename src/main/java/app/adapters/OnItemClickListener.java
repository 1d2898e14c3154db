/*
 * Callback that receives the adapter position of a clicked row.
 */
package app.adapters;

public interface OnItemClickListener {
    void onItemClick(int position);
}
