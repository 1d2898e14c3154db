package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row holder with a title, a clickable container and an icon.
 */
public final class PosterHolder extends BaseViewHolder {

    public final TextView titleView;
    public final RelativeLayout container;
    public final ImageView iconView;

    public PosterHolder(View view) {
        super(view);

        titleView = view.findViewById(2131362814);
        container = view.findViewById(2131362621);
        iconView = view.findViewById(2131362221);
    }
}
