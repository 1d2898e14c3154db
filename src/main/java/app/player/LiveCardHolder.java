/*
 * None of the four view fields is set by the constructor; they are null until other code assigns
 * them, so a read before that fails.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseViewHolder;

/**
 * Row holder of a live channel (layout adp_live); the adapter looks its views up.
 */
public final class LiveCardHolder extends BaseViewHolder {

    public TextView numberView;
    public ImageView imageView;
    public TextView titleView;
    public LinearLayout container;

    public LiveCardHolder(View view) {
        super(view);
    }
}
