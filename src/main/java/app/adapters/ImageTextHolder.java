/*
 * Caches a root layout, title, subtitle and image for a row, each looked up once by ID. It reads
 * the same view IDs as FileItemHolder, so it fits the same row layout.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import com.selrotra.br.R;

public final class ImageTextHolder extends BaseViewHolder {

    public final LinearLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageHelperView imageView;

    public ImageTextHolder(View view) {
        super(view);

        root = view.findViewById(R.id.ll_file_root);
        titleView = view.findViewById(R.id.tv_file_title);
        subtitleView = view.findViewById(R.id.tv_file_subtitle);
        imageView = view.findViewById(R.id.iv_file_image);
    }
}
