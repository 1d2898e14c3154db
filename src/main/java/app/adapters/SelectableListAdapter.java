/*
 * Shows category names as a tappable list, with a forward chevron icon when showImages is set.
 * items and allItems start as the same list passed in. items is public and not final, so it can be
 * replaced while allItems keeps the original. Each row's container tap goes to ItemClickHandler
 * with this adapter, the bound position and code 1.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.models.Category;
import app.ui.holder.ItemClickHandler;
import app.util.StringBuilderUtils;

import com.selrotra.br.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class SelectableListAdapter extends BaseRecyclerAdapter {

    @Nullable
    public ListFilter filter;

    public final boolean showImages;
    public List items;
    public final List allItems;
    public final ItemClickListener listener;

    public SelectableListAdapter(
            boolean showImages,
            ArrayList items,
            ItemClickListener listener) {

        this.showImages = showImages;
        this.items = items;
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds PosterHolder.
        PosterHolder h = (PosterHolder) holder;
        h.titleView.setText(((Category) items.get(position)).name);
        // showImages is final, so every row in one adapter takes the same branch. When it is false
        // the icon is never set here.
        if (showImages) {
            h.iconView.setImageResource(R.drawable.ic_chevron_forward);
        }

        // The position is captured at bind time and passed to ItemClickHandler with code 1.
        h.container.setOnClickListener(new ItemClickHandler(this, position, 1));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = StringBuilderUtils.inflate(parent, R.layout.item_select_category, parent, false);
        return new PosterHolder(itemView);
    }
}
