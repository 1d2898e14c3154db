/*
 * Caches a title row's text and container. PlayerListAdapter mode 0 sets the title, its highlight
 * color and the container's click handler.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.selrotra.br.R;

public final class TitleLayoutHolder extends BaseViewHolder {

    public final TextView titleView;
    public final RelativeLayout container;

    public TitleLayoutHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.tv_title_text);
        container = view.findViewById(R.id.rl_title_item);
    }
}
