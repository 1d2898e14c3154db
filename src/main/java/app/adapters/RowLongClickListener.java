/*
 * Handles a long press on rows from two kinds of adapter. Action 0 comes from PosterAdapter.
 * Action 1, and any value other than 0 or 1, come from ChannelListHolder, with ImageTextHolder and
 * ThreeTextHolder rows respectively. Each case opens AppUtils.showRetryDialog with a
 * ConfirmListener that carries the adapter, the code 6, 7 or 8, and the holder.
 */
package app.adapters;

import app.base.BaseRecyclerAdapter;
import app.base.BaseViewHolder;
import app.common.AppUtils;
import app.playback.ConfirmListener;
import app.lists.ChannelListHolder;

import android.content.Context;
import android.view.View;

public final class RowLongClickListener implements View.OnLongClickListener {

    public final BaseRecyclerAdapter adapter;
    public final BaseViewHolder holder;
    public final int action;

    public RowLongClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {

        switch (action) {

            case 0:
                // The casts only hold when PosterAdapter created this listener with a
                // PosterViewHolder.
                PosterAdapter adapterD = (PosterAdapter) adapter;
                PosterViewHolder holderD = (PosterViewHolder) holder;
                AppUtils.showRetryDialog(adapterD.context, new ConfirmListener(adapterD, 6, holderD));
                break;

            case 1:
                ChannelListHolder adapter1 = (ChannelListHolder) adapter;
                ImageTextHolder holder1 = (ImageTextHolder) holder;
                // The adapter's context field is cast to Context so it can host the dialog.
                AppUtils.showRetryDialog((Context) adapter1.context, new ConfirmListener(adapter1, 7, holder1));
                break;

            default:
                ChannelListHolder adapter2 = (ChannelListHolder) adapter;
                ThreeTextHolder holder2 = (ThreeTextHolder) holder;
                AppUtils.showRetryDialog((Context) adapter2.context, new ConfirmListener(adapter2, 8, holder2));
                break;
        }

       // The long press is consumed, so the row's click does not follow it.
       return true;
    }
}
