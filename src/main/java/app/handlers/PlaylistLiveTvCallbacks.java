/*
 * Serves several callback interfaces for PlaylistLiveTvActivity, with kind deciding what
 * onItemClick does. Kind 0 asks the activity's adapter to show an interstitial; any other kind
 * posts an app.selection.DelayedSelectTask with code 4. refresh posts PlaylistLiveTvRunnable kind
 * 3, which takes that class's default branch and reselects the current category. onPlay copies the
 * activity's channel list into the static AppConfig.channels and opens PlayerLiveActivity. confirm
 * reloads the channels.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;

import app.adapters.OnItemSelectListener;
import app.adapters.OnSourceSelectListener;
import config.AppConfig;
import app.listeners.OnPlayListener;
import app.ui.listener.ConfirmCallback;
import app.ui.listener.RefreshCallback;

public final class PlaylistLiveTvCallbacks implements OnSourceSelectListener, OnPlayListener, OnItemSelectListener, RefreshCallback, ConfirmCallback {

    public final PlaylistLiveTvActivity activity;
    public final int kind;
    public PlaylistLiveTvCallbacks(PlaylistLiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public void onItemClick(int position) {
        switch (this.kind){
            default:
                (new Handler()).postDelayed(new app.selection.DelayedSelectTask(this.activity, position, 4), 0L);
                break;
           case 0:
                this.activity.adapter.showInterstitial(position);
        }

    }

    @Override
    public void refresh() {
        (new Handler()).postDelayed(new PlaylistLiveTvRunnable(this.activity, 3), 0L);
    }

    @Override
    public void onPlay(int position) {
        Intent intent = new Intent(this.activity, PlayerLiveActivity.class);
        // The index and the list are stored in the static AppConfig before startActivity, so they
        // are in place when the intent is dispatched. The position indexes the copied list.
        AppConfig.channelIndex = position;
        // Clearing first replaces a list left by an earlier call instead of appending to it.
        if (!AppConfig.channels.isEmpty()) {
            AppConfig.channels.clear();
        }

        AppConfig.channels.addAll(this.activity.channels);
        this.activity.startActivity(intent);
    }

    @Override
    public void confirm() {
        this.activity.loadChannels();
    }
}
