/*
 * Caches a category row's title, container layout and arrow image. Each is found once by view ID,
 * so the binding adapter sets them without searching the view tree again.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.selrotra.br.R;

public final class PosterHolder extends BaseViewHolder {

    public final TextView titleView;
    public final RelativeLayout container;
    public final ImageView iconView;

    public PosterHolder(View view) {
        super(view);

        titleView = view.findViewById(R.id.tv_category_title);
        container = view.findViewById(R.id.rl_category_item);
        iconView = view.findViewById(R.id.iv_category_arrow);
    }
}
