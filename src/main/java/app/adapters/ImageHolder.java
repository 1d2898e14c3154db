/*
 * Caches the season image and its layout from an inflated item view, so binding code can reach
 * both without repeated lookups.
 */
package app.adapters;

import android.view.View;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

public final class ImageHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView poster;
    public final View backdrop;

    public ImageHolder(View itemView) {
        super(itemView);
        poster = itemView.findViewById(R.id.details_season_image);
        backdrop = itemView.findViewById(R.id.details_season_layout);
    }
}
