package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

/**
 * Row holder with root layout, title, subtitle and image, looked up once at creation.
 */
public final class ImageTextHolder extends BaseViewHolder {

    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageHelperView imageView;

    public ImageTextHolder(View view) {
        super(view);

        root = view.findViewById(2131362350);
        titleView = view.findViewById(2131362805);
        subtitleView = view.findViewById(2131362904);
        imageView = view.findViewById(2131362227);
    }
}
