/*
 * Binds one of three row kinds, chosen once by the viewType passed to the constructor rather than
 * per item. Mode 0 shows cast members with a name and profile image; mode 1 shows menu entries
 * with an icon, title and optional badge; any other value shows files with a name, path and
 * colored icon. The items list must hold the type that viewType expects, since each bind casts to
 * it. Each bound row gets a ClickDispatcher that receives this adapter and the holder.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import models.CastItem;
import app.models.FileItem;
import app.models.MenuItem;
import app.settings.listeners.ClickDispatcher;
import app.util.StringBuilderUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import com.selrotra.br.R;

import java.util.ArrayList;

public final class MultiTypeAdapter extends BaseRecyclerAdapter {

    public final Object listener;
    /**
     * Kept as the same list object the caller passed; getItemCount and binding read it directly.
     */
    public final ArrayList items;
    public final int viewType;

    public MultiTypeAdapter(ArrayList items, Object listener, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The RecyclerView's viewType argument is ignored. Only this.viewType picks the layout and
        // holder class, matching the casts in onBindViewHolder.
        switch (this.viewType) {
            case 0: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_with_icon_small, parent, false);
                return new IconTextHolder(view);
            }
            case 1: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_setting_toggle, parent, false);
                return new ToggleItemHolder(view);
            }
            default: {
                View view = StringBuilderUtils.inflate(parent, R.layout.adp_simple_file, parent, false);
                return new FileItemHolder(view);
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
            case 1:
            default:
                return items.size();
        }
    }

    /**
     * Only mode 0 gives each row its position as its ID; the other modes defer to the base class.
     */
    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            default:
                return super.getItemId(position);
            case 0:
                return position;
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0: {
                IconTextHolder holder = (IconTextHolder) viewHolder;

                TextView textView = holder.titleView;
                // Mode 0 expects CastItem entries, and each entry's name fills the title.
                textView.setText(((ArrayList<CastItem>)items).get(position).name);
                ImageHelperView iv_poster = holder.iconView;

                // The URL is a base read from the system property selrotra.images.url (or a
                // built-in default), with the cast member's profilePath appended directly and no
                // separator added.
                ImageRequest request = ImageLoader.getInstance()
                        .load(System.getProperty("selrotra.images.url", "https://image.tmdb.org/t/p/w300") + ((ArrayList<CastItem>)items).get(position).profilePath);
                // The user drawable is set as the placeholder before into starts the load.
                request.placeholder(R.drawable.ic_user);
                request.into(iv_poster, null);

                LinearLayout root = holder.root;
                root.setOnClickListener(
                        new ClickDispatcher(this, 3, holder));
                break;
            }
            case 1: {
                ToggleItemHolder holder = (ToggleItemHolder) viewHolder;

                TextView textView = holder.titleView;
                textView.setText(((ArrayList<MenuItem>)items).get(position).title);
                ImageView iv_pro = holder.badgeView;
                // hasBadge is a Boolean, so comparing it with Boolean.TRUE treats null like false
                // and hides the badge.
                iv_pro.setVisibility(Boolean.TRUE.equals(((ArrayList<MenuItem>)items).get(position).hasBadge) ? View.VISIBLE : View.GONE);

                // A bad icon resource is printed and skipped, so the row still gets its title and
                // click handler.
                try {
                    holder.iconView.setImageResource(((ArrayList<MenuItem>)items).get(position).iconRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Menu rows attach the click to the container, passing code 11 with the holder.
                holder.container.setOnClickListener(
                        new ClickDispatcher(this, 11, holder));
                break;
            }
            default: {
                FileItemHolder holder = (FileItemHolder) viewHolder;

                TextView tv_text = holder.subtitleView;
                TextView tv_title = holder.titleView;
                ImageHelperView iv_icon = holder.imageView;

                FileItem fileItem = (FileItem) items.get(position);
                final String path = fileItem.path;
                final String name = fileItem.name;

                // Under the shared storage root the path is shown stripped of that prefix;
                // anything else shows its full path.
                if (path.contains("/storage/emulated/0/")) {
                    tv_text.setText(path.replace("/storage/emulated/0/", ""));
                } else {
                    tv_text.setText(path);
                }
                tv_title.setText(name);

                // cycle through seven icon background colors by position
                int bgColor = 1;
                // The loop leaves bgColor at position % 7 + 1. Position 0 gives 1 (yellow), 6
                // gives 7 (cyan), 7 wraps back to 1, and 9 gives 3 (purple).
                for (int j = 1; j < (position + 1); j++) {
                    bgColor++;
                    if (bgColor > 7) {
                        bgColor = 1;
                    }
                }
                switch (bgColor) {
                    case 1:
                    default:
                        iv_icon.setImageResource(R.color.icon_bg_yellow);
                        break;
                    case 2:
                        iv_icon.setImageResource(R.color.icon_bg_red);
                        break;
                    case 3:
                        iv_icon.setImageResource(R.color.icon_bg_purple);
                        break;
                    case 4:
                        iv_icon.setImageResource(R.color.icon_bg_orange);
                        break;
                    case 5:
                        iv_icon.setImageResource(R.color.icon_bg_green);
                        break;
                    case 6:
                        iv_icon.setImageResource(R.color.icon_bg_blue);
                        break;
                    case 7:
                        iv_icon.setImageResource(R.color.icon_bg_cyan);
                        break;
                }

                LinearLayout root = holder.root;
                // Unlike the other modes, the dispatcher here receives the FileItem itself instead
                // of a numeric code.
                root.setOnClickListener(
                        new ClickDispatcher(this, fileItem, holder));
            }
        }
    }
}
