/*
 * Keeps the four views of one EPG channel row, found at creation, so binding can set the logo, the
 * name and the playing state without repeated lookups.
 */
package app.epg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.BaseViewHolder;

import com.selrotra.br.R;

/**
 * Row holder of a channel in an EPG list (layout adp_epg): logo, name and playing badge.
 */
public final class EpgPosition extends BaseViewHolder {

    public final ImageView imageView;
    public final TextView titleView;
    public final RelativeLayout container;
    public final ImageView badgeView;

    public EpgPosition(View view) {
        super(view);
        // A lookup returns null when the inflated layout lacks that id, so any of these fields can
        // be null.
        imageView = view.findViewById(R.id.iv_epg_logo);
        titleView = view.findViewById(R.id.tv_epg_title);
        container = view.findViewById(R.id.rl_epg);
        badgeView = view.findViewById(R.id.iv_epg_playing);
    }
}
