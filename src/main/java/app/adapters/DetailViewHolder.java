/*
 * Caches the views of a detail row, each looked up once by id when the holder is built: a poster
 * image, a title, a rating bar, two more text views, an outer container and a progress bar.
 */
package app.adapters;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DetailViewHolder extends BaseViewHolder {
    public final ImageView poster;
    public final TextView title;
    public final RatingBar ratingBar;
    public final TextView genre;
    public final TextView year;
    public final RelativeLayout container;
    public final ProgressBar progressBar;

    public DetailViewHolder(View itemView) {
        super(itemView);

        poster = itemView.findViewById(R.id.iv_details_poster);

        title = itemView.findViewById(R.id.item_details_name);
        ratingBar = itemView.findViewById(R.id.item_details_rating);
        // The field named genre is bound to the view with id item_details_language.
        genre = itemView.findViewById(R.id.item_details_language);
        // The field named year is bound to the view with id item_details_time.
        year = itemView.findViewById(R.id.item_details_time);

        container = itemView.findViewById(R.id.container);
        progressBar = itemView.findViewById(R.id.progressBar);
    }
}
