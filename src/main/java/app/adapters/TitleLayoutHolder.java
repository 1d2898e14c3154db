package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row holder with a title and its clickable container, looked up once per inflated view.
 */
public final class TitleLayoutHolder extends BaseViewHolder {

    public final TextView titleView;
    public final RelativeLayout container;

    public TitleLayoutHolder(View view) {
        super(view);
        titleView = view.findViewById(2131362874);
        container = view.findViewById(2131362637);
    }
}
