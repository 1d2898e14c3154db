/*
 * Caches the views of a small icon-and-title row. MultiTypeAdapter fills it in mode 0 with a cast
 * member's name and profile image, and sets the click handler on the root layout.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

import com.selrotra.br.R;

public final class IconTextHolder extends BaseViewHolder {

    public final LinearLayout root;
    public final ImageHelperView iconView;
    public final TextView titleView;

    public IconTextHolder(View view) {
        super(view);
        root = view.findViewById(R.id.ll_text);
        iconView = view.findViewById(R.id.iv_small_icon);
        titleView = view.findViewById(R.id.tv_small_title);
    }
}
