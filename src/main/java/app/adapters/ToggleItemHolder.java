/*
 * Caches a menu row's title, container, icon and badge image. MultiTypeAdapter mode 1 sets the
 * title and icon, shows the badge only for entries whose hasBadge is true, and sets clicks on the
 * container.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotra.br.R;

public final class ToggleItemHolder extends BaseViewHolder {

    public final TextView titleView;
    public final RelativeLayout container;
    public final ImageView iconView;
    public final ImageView badgeView;

    public ToggleItemHolder(View view) {
        super(view);

        titleView = view.findViewById(R.id.tv_toggle_title);
        container = view.findViewById(R.id.rl_toggle_item);
        iconView = view.findViewById(R.id.iv_toggle_icon);
        badgeView = view.findViewById(R.id.iv_badge);
    }
}
