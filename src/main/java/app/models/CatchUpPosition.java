/*
 * Looks up a catch-up row's views once, when the holder is created, so binding only has to set
 * their content.
 */
package app.models;

import android.view.View;
import android.widget.TextView;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

/**
 * Row holder of a catch-up programme (layout item_catch_up_row).
 */
public final class CatchUpPosition extends BaseViewHolder {

    /**
     * The status and pending marks are plain Views, so the adapter can toggle them through
     * visibility whatever their concrete type.
     */
    public final View statusIndicator;
    public final View pendingIndicator;
    public final TextView titleView;
    public final TextView timeView;
    public final View container;

    public CatchUpPosition(View view) {
        super(view);
        statusIndicator = view.findViewById(R.id.iv_catch_up_status);
        pendingIndicator = view.findViewById(R.id.iv_catch_up_pending);
        titleView = view.findViewById(R.id.tv_catch_up_title);
        timeView = view.findViewById(R.id.tv_catch_up_time);
        container = view.findViewById(R.id.rl_catch_up_row);
    }
}
