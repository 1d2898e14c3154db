/*
 * One class serves several listener interfaces of the live TV screen, and kind tells which role an
 * instance plays. It reads the screen's public fields (adapter, selectedPosition, list) and
 * rewrites the shared AppConfig channel list, so these must be set before any callback fires.
 */
package handlers;

import android.content.Intent;
import android.os.Handler;

import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;

import app.adapters.OnItemSelectListener;
import app.adapters.OnSourceSelectListener;
import app.navigation.AdFallback;
import app.ui.listener.ConfirmCallback;
import app.ui.listener.RefreshCallback;
import config.AppConfig;

/**
 * The live TV screen's callbacks. Kind 0 is a channel tile (through the interstitial step), other
 * kinds pick a category; after the interstitial the channel plays, a sort change reloads the
 * category and a right PIN loads it.
 */
public final class LiveTvCallback implements OnSourceSelectListener, OnItemSelectListener, AdFallback, RefreshCallback, ConfirmCallback {

    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvCallback(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        switch (this.kind) {
            case 0:
                this.activity.adapter.showInterstitial(position);
                break;
            default:
                // Clicking the category that is already selected does nothing. Reloading the same
                // category goes through refresh instead.
                if (this.activity.selectedPosition != position) {
                    this.activity.selectCategory(position);
                }
                break;
        }
    }

    @Override
    public void proceed(int position) {
        // The player walks the shown channels from the chosen one.
        AppConfig.channelIndex = position;
        // The shared list is replaced rather than appended to. The player then sees exactly the
        // screen's current channels, and channelIndex points into them.
        if (!AppConfig.channels.isEmpty()) {
            AppConfig.channels.clear();
        }
        AppConfig.channels.addAll(this.activity.list);
        this.activity.startActivity(new Intent(this.activity, PlayerLiveActivity.class));
    }

    @Override
    public void refresh() {
        this.activity.selectCategory(this.activity.selectedPosition);
    }

    @Override
    public void confirm() {
        // A zero delay still defers LiveTvRunnable kind 1 to a later pass of this thread's looper,
        // instead of running it inside the confirming callback.
        new Handler().postDelayed(new LiveTvRunnable(this.activity, 1), 0);
    }
}
