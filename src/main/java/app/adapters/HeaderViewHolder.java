/*
 * Caches the views of an OptionAdapter mode-0 tile: an outer container that the adapter keeps
 * hidden, a clickable overlay sized like the image, the image view and a caption label.
 */
package app.adapters;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;

public final class HeaderViewHolder extends BaseViewHolder {
    public final LinearLayout container;
    public final View overlay;
    public final ImageHelperView image;
    public final TextView label;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.ioby);
        overlay = itemView.findViewById(R.id.item_container);
        image = itemView.findViewById(R.id.item_image);
        label = itemView.findViewById(R.id.text_view_2);
    }
}
