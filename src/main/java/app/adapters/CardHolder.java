/*
 * Holds one list row's views for a card item: the root layout, a divider, a poster image, and
 * title and subtitle texts. Each is looked up once by ID when the holder is built, so binding code
 * can set them directly.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import com.selrotra.br.R;

public final class CardHolder extends BaseViewHolder {

    public final LinearLayout root;
    public final View divider;
    public final ImageHelperView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public CardHolder(View view) {
        super(view);
        root = view.findViewById(R.id.item_rate_layout);
        divider = view.findViewById(R.id.v_divider);
        imageView = view.findViewById(R.id.item_poster);
        titleView = view.findViewById(R.id.item_category_title);
        subtitleView = view.findViewById(R.id.tv_subtitle);
    }
}
