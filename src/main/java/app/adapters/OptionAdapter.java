/*
 * Backs two kinds of list; the constructor chooses which one and stores the choice in mode. Mode 0
 * shows square image tiles with an optional title, and mode 1 shows a radio-button list of setting
 * choices. Every override switches on mode to pick the item count, item id, layout, holder type
 * and binding. Clicks go to ClickDispatcher with a different code for each mode. The fields
 * selectedIndex and secondary change meaning with the mode, so code reading them must check mode
 * first.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.models.SettingModel;
import models.StreamItem;
import app.settings.listeners.ClickDispatcher;
import utils.AppUtils;
import app.util.StringBuilderUtils;

import com.selrotra.br.R;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class OptionAdapter extends BaseRecyclerAdapter {

    public final List items;
    /**
     * In mode 0 this holds the tile side in pixels from AppUtils.getItemWidth, not an index. In
     * mode 1 it holds the value of the SettingModel that is checked.
     */
    public int selectedIndex;
    /**
     * Holds the OnSourceSelectListener in mode 0. In mode 1 it holds the Boolean from
     * AppUtils.isTablet, which onBindViewHolder unboxes.
     */
    public final Object secondary;
    public final int mode;

    public OptionAdapter(Context context, List items, OnSourceSelectListener onSourceSelectListener) {
        this.mode = 0;
        this.items = items;
        this.secondary = onSourceSelectListener;
        // Tablets pass 8 to getItemWidth and other devices pass 7. The result sizes both the image
        // and its overlay as a square.
        this.selectedIndex = AppUtils.getItemWidth(context,
                Boolean.TRUE.equals(AppUtils.isTablet(context)) ? 8 : 7);
    }

    public OptionAdapter(Context context, ArrayList items, int selectedChoiceIndex) {
        this.mode = 1;
        this.items = items;
        this.selectedIndex = selectedChoiceIndex;
        this.secondary = AppUtils.isTablet(context);
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                // Mode 1 items come in as an ArrayList, so the cast holds; the count is the same
                // size of the list.
                return ((ArrayList) items).size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (mode) {
            case 0:
                // In mode 0 the position itself is the item id; mode 1 leaves ids to the base
                // adapter.
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (mode) {
            case 0:
                HeaderViewHolder headerViewHolder1 = (HeaderViewHolder) holder;
                TextView label = headerViewHolder1.label;
                // Square side in pixels, used for both width and height of the image and the
                // overlay.
                int imageSi = selectedIndex;

                if (((StreamItem) items.get(position)).title.isEmpty()) {
                    // An empty title hides the label; a non-empty title sets the text and
                    // shows the label again, since a recycled label may be hidden.
                    label.setVisibility(View.GONE);
                } else {
                    label.setText(((StreamItem) items.get(position)).title);
                    label.setVisibility(View.VISIBLE);
                }

                // The header container stays hidden in these tiles, so only the image, its overlay
                // and the label show.
                headerViewHolder1.container.setVisibility(View.GONE);
                headerViewHolder1.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                headerViewHolder1.image.setLayoutParams(new RelativeLayout.LayoutParams(imageSi, imageSi));
                headerViewHolder1.overlay.setLayoutParams(new RelativeLayout.LayoutParams(imageSi, imageSi));

                try {
                    // An empty image URL is replaced by the literal string "null" before loading,
                    // so the loader never gets an empty string. The placeholder is set on the
                    // request before into() targets the image view.
                    ImageRequest request = ImageLoader.getInstance().load(((StreamItem) items.get(position)).imageUrl.isEmpty()? "null"
                            : ((StreamItem) items.get(position)).imageUrl);
                    request.setPlaceholder(R.drawable.death_to_stock_photography_7);
                    request.into(headerViewHolder1.image, null);
                } catch (Exception e) {
                    // Any exception from loading is printed and swallowed, so the rest of the bind
                    // still runs, including the click listener below.
                    e.printStackTrace();
                }
                // Tile clicks are routed through ClickDispatcher with code 6 and this holder.
                headerViewHolder1.overlay.setOnClickListener(new ClickDispatcher(this, 6, headerViewHolder1));
                break;
            default:
                RadioItemHolder viewHolder = (RadioItemHolder) holder;
                SettingModel item = ((ArrayList<SettingModel>) items).get(position);

                viewHolder.radioButton.setText(item.label);
                // The radio is checked by comparing selectedIndex with the item's value, not with
                // the row position. Example: selectedIndex 2 checks the row whose value is 2,
                // wherever that row sits in the list.
                viewHolder.radioButton.setChecked(selectedIndex == item.value);

                // On tablets the checked row also takes focus, so it is the starting point for
                // focus navigation.
                if ((Boolean) secondary && selectedIndex == item.value) {
                    viewHolder.radioButton.requestFocus();
                }

                // Radio clicks are routed through ClickDispatcher with code 9 and this holder.
                viewHolder.radioButton.setOnClickListener(new ClickDispatcher(this, 9, viewHolder));
                break;
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                View itemView1 = StringBuilderUtils.inflate(parent, R.layout.item_header, parent, false);
                return new HeaderViewHolder(itemView1);
            default:
                View itemView = StringBuilderUtils.inflate(parent, R.layout.item_dropdown, parent, false);
                return new RadioItemHolder(itemView);
        }
    }
}
