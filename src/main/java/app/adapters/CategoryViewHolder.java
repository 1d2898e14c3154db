/*
 * Caches a list row's clickable container and its title text, each found once by id when the
 * holder is built, so every bind reuses them.
 */
package app.adapters;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CategoryViewHolder extends BaseViewHolder {
    public final RelativeLayout container;
    public final TextView nameView;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.item);
        nameView = itemView.findViewById(R.id.player_list_item_title);
    }
}
