/*
 * Feeds a RecyclerView in one of two modes chosen by the constructor: variant 0 renders each list
 * element as text in a hero-banner card, and variant 1 renders StreamItem entries as episode tiles
 * with a title and a loaded image. onCreateViewHolder inflates the layout for the mode and
 * onBindViewHolder fills it per position, both switching on the same variant field.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.selrotra.br.R;
import app.handlers.UnsupportedCastFunction;
import app.holders.ItemHolder;
import models.StreamItem;
import app.util.StringBuilderUtils;

import y8.B_2;
import y8.w_2;

public final class ItemAdapter extends RecyclerView.Adapter {

    public final List items;
    /**
     * 0 selects banners; any other value takes the episode-tile branch.
     */
    public final int variant;

    public ItemAdapter(List items, UnsupportedCastFunction listener) {
        variant = 0;
        this.items = items;
    }

    public ItemAdapter(List items) {
        variant = 1;
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (variant) {
            case 0:
                final View view = StringBuilderUtils.inflate(parent, R.layout.grid_card_hero_banner, parent, false);
                final EmptyHolder emptyHolder = new EmptyHolder(view);
                view.findViewById(R.id.banner_title);
                view.findViewById(R.id.banner_subtitle);
                view.findViewById(R.id.banner_description);
                view.findViewById(R.id.banner_layout);
                return emptyHolder;
            default:
                final View view2 = StringBuilderUtils.inflate(parent, R.layout.item_episode_go, parent, false);
                // ItemHolder's image and title are assigned here after construction, so binding
                // relies on this method having run for the holder.
                final ItemHolder holder = new ItemHolder(view2);
                holder.image = view2.findViewById(R.id.item_episode_image);
                holder.title = view2.findViewById(R.id.item_name);
                return holder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (variant) {
            case 0: {
                // The banner title view is looked up on every bind, since EmptyHolder caches no
                // children; String.valueOf prints "null" for a null element.
                final EmptyHolder holderEmpty = (EmptyHolder) holder;
                // The notification's text is shown as the banner title.
                ((TextView) holderEmpty.itemView.findViewById(R.id.banner_title)).setText(String.valueOf(items.get(position)));
                break;
            }
            default:
                final ItemHolder holderItem = (ItemHolder) holder;
                final TextView title = holderItem.title;
                final ImageView image = holderItem.image;

                title.setText(((StreamItem) items.get(position)).title);

                try {
                    // An empty imageUrl becomes the string "null"; every tile asks for 300 by 300
                    // with the plain placeholder drawable, and any exception is printed so binding
                    // finishes.
                    final B_2 request = w_2.d()
                            .e(((StreamItem) items.get(position)).imageUrl.isEmpty() ? "null" : ((StreamItem) items.get(position)).imageUrl);
                    request.b.a(300, 300);
                    request.a();
                    request.f(R.drawable.placeholder);
                    request.d(image, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Both variants show one row per list element.
        switch (variant) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }
}
