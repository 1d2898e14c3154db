package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrotra.br.R;

/**
 * Menu row with a title, icon, clickable container and optional badge.
 */
public final class ToggleItemHolder extends BaseViewHolder {

    public final TextView titleView;
    public final RelativeLayout container;
    public final ImageView iconView;
    public final ImageView badgeView;

    public ToggleItemHolder(View view) {
        super(view);

        titleView = view.findViewById(2131362246);
        container = view.findViewById(2131362628);
        iconView = view.findViewById(2131362245);
        badgeView = view.findViewById(R.id.iv_badge);
    }
}
