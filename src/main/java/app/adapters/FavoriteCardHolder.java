/*
 * Looks up a favorite card's views once, when the holder is created, so binding code reuses these
 * references instead of searching the layout on every bind.
 */
package app.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

/**
 * Holds the views of one favorite-movie card; the fields stay null when the layout lacks the
 * matching id.
 */
public final class FavoriteCardHolder extends RecyclerView.ViewHolder {

    public final View backdrop;
    public final ImageHelperView poster;
    public final LinearLayout badgeLayout;
    public final TextView title;
    public final TextView subtitle;

    public FavoriteCardHolder(View itemView) {
        super(itemView);

        badgeLayout = itemView.findViewById(R.id.item_rate_layout);
        backdrop = itemView.findViewById(R.id.item_layout);

        // Each lookup searches the whole itemView tree, so these views may sit at any depth in the
        // card layout.
        poster = itemView.findViewById(R.id.item_poster);
        title = itemView.findViewById(R.id.item_category_title);
        subtitle = itemView.findViewById(R.id.item_category_subtitle);
    }
}
