/*
 * Caches the views of one PosterAdapter tile: the clickable container, the poster image, and two
 * text views. The adapter hides titleView and writes the caption into subtitleView.
 */
package app.adapters;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

public final class PosterViewHolder extends BaseViewHolder {
    public final View container;
    public final ImageHelperView imageView;
    public final TextView titleView;
    public final TextView subtitleView;

    public PosterViewHolder(View itemView) {
        super(itemView);

        container = itemView.findViewById(R.id.item_container);
        imageView = itemView.findViewById(R.id.item_image);
        titleView = itemView.findViewById(R.id.text_view_1);
        subtitleView = itemView.findViewById(R.id.text_view_2);
    }
}
