/*
 * Keeps the day label and its container for one catch-up row, looked up once per holder so binding
 * does not search the view each time.
 */
package app.catchup;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

/**
 * Row holder of a catch-up day (layout adp_local_tag).
 */
public final class CatchUpTag extends BaseViewHolder {

    public final TextView titleView;
    public final RelativeLayout container;

    public CatchUpTag(View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_local_tag);
        container = view.findViewById(R.id.rl_local_tag);
    }
}
