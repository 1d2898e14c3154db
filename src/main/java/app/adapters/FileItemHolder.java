package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

/**
 * File row holder; ids match the ones used by the image-text row.
 */
public final class FileItemHolder extends BaseViewHolder {

    public final LinearLayout root;

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageHelperView imageView;

    public FileItemHolder(View view) {
        super(view);
        root = view.findViewById(2131362350);
        titleView = view.findViewById(2131362805);
        subtitleView = view.findViewById(2131362904);
        imageView = view.findViewById(2131362227);
    }
}
