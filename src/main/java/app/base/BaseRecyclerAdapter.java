/*
 * Gives every adapter short aliases for a full redraw: refresh, notifyDataChanged and d all call
 * notifyDataSetChanged, while e reports a single insertion.
 */
package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void d() {
        notifyDataSetChanged();
    }

    /**
     * Tells the list that an item was added at position.
     */
    public void e(int position) {
        // The item must already be in the data at position before this call, or the list and its
        // data disagree.
        notifyItemInserted(position);
    }
}
