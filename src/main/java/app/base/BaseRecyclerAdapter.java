package app.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the app's list adapters.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public final void d() {
        notifyDataSetChanged();
    }

    /**
     * Tells the list that an item was added at position.
     */
    public final void e(int position) {
        notifyItemInserted(position);
    }
}
