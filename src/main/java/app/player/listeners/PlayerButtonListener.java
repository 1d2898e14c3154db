/*
 * Handles clicks on the episodes player's buttons according to the kind fixed at construction: 0
 * plays the next episode, 1 acts as back, 2 cycles the video resize mode, 3 opens a full-screen
 * episode list dialog, and any other kind shows stream info or an error toast. Every case works on
 * the PlayerEpisodesActivity passed in, its static player, and the episode list and current index
 * shared through AppConfig.
 */
package app.player.listeners;

import app.adapters.PlayerListAdapter;
import app.tasks.ViewClickHandler;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Dialog;
import android.support.v4.media.session.EpisodeControlsHolder;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;

import java.util.List;

import app.playback2.Y_2;

import app.ui.DialogStyler;

import config.AppConfig;
import app.playback.CallbackDispatcher;
import app.ui.ViewUtils;
import toasts.ToastUtils;
import utils.AppUtils;

public final class PlayerButtonListener implements View.OnClickListener {
    public final int kind;
    public final PlayerEpisodesActivity activity;

    public PlayerButtonListener(PlayerEpisodesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.playNextEpisode();
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            case 2:
                // Cycles resize mode: full screen -> zoom -> fit
                this.activity.zoomMode = (this.activity.zoomMode + 1) % 3;
                int i = this.activity.zoomMode;
                // Each branch sets the resize mode, then makes the same two calls on player and
                // view, then shows its label, so the branches differ only in mode number and text.
                if (i == 0) {
                    this.activity.playerView.setResizeMode(3);
                    PlayerEpisodesActivity.player.s1();
                    this.activity.playerView.k();
                    ViewUtils.showOverlayText(this.activity.playerView, "Full Screen");
                } else if (i != 1) {
                    this.activity.playerView.setResizeMode(0);
                    PlayerEpisodesActivity.player.s1();
                    this.activity.playerView.k();
                    ViewUtils.showOverlayText(this.activity.playerView, "Fit");
                } else {
                    this.activity.playerView.setResizeMode(4);
                    PlayerEpisodesActivity.player.s1();
                    this.activity.playerView.k();
                    ViewUtils.showOverlayText(this.activity.playerView, "Zoom");
                }
                return;
            case 3:
                this.activity.playerView.e();
                this.activity.playlistButton.setVisibility(View.GONE);
                // Episode list dialog, scrolled to the current episode
                EpisodeControlsHolder dialogHolder = this.activity.dialogHolder;
                PlayerEpisodesActivity owner = (PlayerEpisodesActivity) dialogHolder.D;
                Dialog dialog = new Dialog(owner);
                // The dialog is stored on the holder before setup because the close handler and
                // the adapter's CallbackDispatcher get the holder, not the dialog.
                dialogHolder.C = dialog;
                // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires to be requested
                // before setContentView.
                dialog.requestWindowFeature(1);
                ((Dialog) dialogHolder.C).setContentView(R.layout.dialog_channel_list);
                ((Dialog) dialogHolder.C).findViewById(R.id.iv_close).setOnClickListener(new ViewClickHandler(10, dialogHolder));
                RecyclerView recyclerView = (RecyclerView) ((Dialog) dialogHolder.C).findViewById(R.id.rv_dialog_list);
                // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(owner, 1, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(true);
                PlayerListAdapter adapter = new PlayerListAdapter(owner, (List) AppConfig.episodes, new CallbackDispatcher(25, dialogHolder));
                recyclerView.setAdapter(adapter);
                // The list scrolls to the current episode, the adapter's selectedPosition gets the
                // same index, and notifyDataSetChanged makes rows rebind after that field changes.
                recyclerView.scrollToPosition(AppConfig.currentEpisodeIndex);
                adapter.selectedPosition = AppConfig.currentEpisodeIndex;
                adapter.notifyDataSetChanged();
                DialogStyler.setBackgroundResource((Dialog) dialogHolder.C, android.R.color.transparent);
                ((Dialog) dialogHolder.C).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
                ((Dialog) dialogHolder.C).show();
                Window window = ((Dialog) dialogHolder.C).getWindow();
                AppUtils.hideSystemBars(window);
                // -1 is MATCH_PARENT for width and height; this sizing and hiding the system bars
                // happen on the dialog's window after show().
                window.setLayout(-1, -1);
                return;
            default:
                Y_2 player = PlayerEpisodesActivity.player;
                // A null player short-circuits before q() is called; info opens only when the
                // player exists, q() is true and o1() is non-null.
                if (player != null && player.q() && PlayerEpisodesActivity.player.o1() != null) {
                    this.activity.playerView.e();
                    app.common.AppUtils.showVideoInfoDialog(this.activity, PlayerEpisodesActivity.player, false);
                    return;
                }
                // Any failed check lands here, so the user always gets either the dialog or this
                // toast.
                ToastUtils.show(this.activity, this.activity.getString(R.string.err_no_info_epg), 0);
                return;
        }
    }
}
