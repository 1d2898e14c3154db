/*
 * The constructor assigns none of the four views, so they stay null until other code sets them;
 * reading a view before then fails.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseViewHolder;

/**
 * Row holder of an episode (layout adp_episode); the adapter looks its views up.
 */
public final class EpisodeCardHolder extends BaseViewHolder {

    public ImageView imageView;
    public LinearLayout container;
    public TextView numberView;
    public TextView titleView;

    public EpisodeCardHolder(View view) {
        super(view);
    }
}
