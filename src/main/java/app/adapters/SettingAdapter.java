/*
 * Lays out setting tiles in a grid whose tile size is worked out once in the constructor. Each
 * tile's width comes from AppUtils.getColumnWidth for four columns, and its height is 60 percent
 * of that width. Binding shows the title and subtitle joined by a space, the tile icon, and an
 * ItemClickHandler that carries the SettingItem and its position.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.models.SettingItem;
import app.playback.CallbackDispatcher;
import app.ui.channel.ItemClickHandler;
import utils.AppUtils;
import app.util.StringBuilderUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

public final class SettingAdapter extends BaseRecyclerAdapter {

    public final CallbackDispatcher listener;
    public final List<SettingItem> items;
    public final int itemWidth, itemHeight;

    public SettingAdapter(SettingActivity context, ArrayList<SettingItem> items, CallbackDispatcher listener) {
        this.items = items;
        this.listener = listener;

        itemWidth = AppUtils.getColumnWidth(context, 4);
        // The cast truncates: a width of 301 gives 180.6 and so a height of 180.
        itemHeight = (int) (itemWidth * 0.6);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = StringBuilderUtils.inflate(parent, R.layout.adp_setting, parent, false);
        SettingItemHolder holder = new SettingItemHolder(view);

        // SettingItemHolder's constructor leaves these fields unset, so they are filled here
        // before the holder is returned.
        holder.container = view.findViewById(R.id.rl_setting_item);
        holder.titleView = view.findViewById(R.id.tv_setting_title);
        holder.iconView = view.findViewById(R.id.iv_setting_icon);
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        SettingItemHolder holder = (SettingItemHolder) viewHolder;

        SettingItem settingItem = items.get(position);

        TextView textView = holder.titleView;
        textView.setText(settingItem.title + " " + settingItem.subtitle);
        RelativeLayout container = holder.container;

        // Each bind replaces the container's layout params, so every tile, recycled or new, takes
        // the fixed size.
        container.setLayoutParams(
                new RelativeLayout.LayoutParams(itemWidth, itemHeight));

        // An icon resource that fails to load is printed, and the click handler is still attached.
        try {
            holder.iconView.setImageResource(settingItem.iconRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.setOnClickListener(
                new ItemClickHandler(this, settingItem, position));
    }
}
