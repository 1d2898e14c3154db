/*
 * Handles a tap by scrolling the second EPG screen's channel list to its selectedPosition and then
 * giving the list focus.
 */
package app.listeners;

import android.view.View;

import com.selrotra.br.activity.epg.EPGTwoActivity;

/**
 * Kind 1: a tap on the chosen channel of the second EPG screen brings the focus back to it in the
 * channel list.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final EPGTwoActivity activity;
    public final int kind;

    public ActivityClickListener(EPGTwoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Scrolls before requesting focus, so the selected row is on screen when the list gains
        // focus.
        activity.recyclerView.scrollToPosition(activity.selectedPosition);
        activity.recyclerView.requestFocus();
    }
}
