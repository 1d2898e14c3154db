/*
 * Holder whose container, title and icon fields stay null until SettingAdapter.onCreateViewHolder
 * assigns them from the setting tile layout.
 */
package app.adapters;

import app.base.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SettingItemHolder extends BaseViewHolder {

    public RelativeLayout container;
    public TextView titleView;
    public ImageView iconView;

    public SettingItemHolder(View view) {
        super(view);
    }
}
