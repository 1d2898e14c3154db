/*
 * Handles taps on the live player's controls. There is one instance per control, and its fixed
 * kind picks the action in onClick. Most actions read or change state owned by PlayerLiveActivity:
 * its view fields, the static player, and the channel list and current position held in AppConfig.
 * Kinds 0 to 8 each have their own case, and any other value goes to the default, which moves to
 * the next channel. Actions on the current channel need AppConfig.channelIndex to be a valid index
 * into AppConfig.channels.
 */
package app.player.listeners;

import app.adapters.PlayerListAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import app.common.AppUtils;
import config.AppConfig;
import database.AccountDatabase;
import app.dialogs.QualityDialogHelper;
import toasts.ToastUtils;
import models.StreamItem;
import app.playback.CallbackDispatcher;
import app.ui.DialogStyler;
import app.tasks.ViewClickHandler;
import app.ui.ViewUtils;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;

/**
 * Click actions of {@code PlayerLiveActivity}; {@code kind} selects which
 * action runs.
 */
public final class LivePlayerClickListener implements View.OnClickListener {
    public final PlayerLiveActivity activity;
    public final int kind;

    public LivePlayerClickListener(PlayerLiveActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Cycles the activity's resizeMode through 0, 1, 2 and back. From 2, (2 + 1) % 3
                // gives 0, which selects setResizeMode(3) and the label Full Screen; 0 gives Zoom
                // and 1 gives Fit. The field lives on the activity, so the cycle carries over from
                // one tap to the next.
                activity.resizeMode = (activity.resizeMode + 1) % 3;
                if (activity.resizeMode == 0) {
                    activity.playerView.setResizeMode(3);
                } else if (activity.resizeMode == 1) {
                    activity.playerView.setResizeMode(4);
                } else {
                    activity.playerView.setResizeMode(0);
                }
                PlayerLiveActivity.player.updateVideoSize();
                activity.playerView.showController();
                ViewUtils.showOverlayText(activity.playerView, activity.resizeMode == 0 ? "Full Screen" : activity.resizeMode == 1 ? "Zoom" : "Fit");
                break;
            }
            case 1: {
                activity.onBackPressed();
                break;
            }
            case 2: {
                // Builds the channel picker inside the shared QualityDialogHelper and stores the
                // new dialog in its dialog field. The close handler (ViewClickHandler kind 11) and
                // the list callback (CallbackDispatcher kind 26) both get this same helper.
                activity.playerView.hideController();
                QualityDialogHelper qualityDialogHelper = activity.dialogHolder;
                qualityDialogHelper.dialog = new Dialog((PlayerLiveActivity) qualityDialogHelper.host);
                ((Dialog) qualityDialogHelper.dialog).requestWindowFeature(1);
                ((Dialog) qualityDialogHelper.dialog).setContentView(R.layout.dialog_channel_list);
                ((Dialog) qualityDialogHelper.dialog).findViewById(R.id.iv_close).setOnClickListener(new ViewClickHandler(11, qualityDialogHelper));
                RecyclerView recyclerView = (RecyclerView) ((Dialog) qualityDialogHelper.dialog).findViewById(R.id.rv_dialog_list);
                // A vertical list (orientation 1, not reversed) over all of AppConfig.channels.
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(true);
                PlayerListAdapter qualityListAdapter = new PlayerListAdapter((PlayerLiveActivity) qualityDialogHelper.host, (java.util.List<StreamItem>) AppConfig.channels, new CallbackDispatcher(26, qualityDialogHelper));
                recyclerView.setAdapter(qualityListAdapter);
                // Scrolls to the playing channel and marks it selected. notifyDataSetChanged
                // redraws the rows so that a mark set after setAdapter is shown.
                recyclerView.scrollToPosition(AppConfig.channelIndex);
                qualityListAdapter.selectedPosition = AppConfig.channelIndex;
                qualityListAdapter.notifyDataSetChanged();
                DialogStyler.setBackgroundResource((Dialog) qualityDialogHelper.dialog, 17170445);
                ((Dialog) qualityDialogHelper.dialog).getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_Fade;
                ((Dialog) qualityDialogHelper.dialog).show();
                // After show(), the window is made fullscreen and then sized -1 by -1,
                // MATCH_PARENT in both directions, so the list covers the screen.
                ViewUtils.applyFullscreenLayout(((Dialog) qualityDialogHelper.dialog).getWindow());
                ((Dialog) qualityDialogHelper.dialog).getWindow().setLayout(-1, -1);
                break;
            }
            case 3: {
                activity.logoView.setVisibility(View.GONE);
                activity.prevButton.setVisibility(View.VISIBLE);
                activity.nextButton.setVisibility(View.VISIBLE);
                activity.setOverlayVisible(true);
                // Shows the previous and next buttons in place of the logo, then restarts the
                // activity's hide timer from this tap.
                activity.restartHideTimer();
                break;
            }
            case 4: {
                // Flips playWhenReady, then reads it back to pick the icon. If playback is now
                // requested, the pause icon is shown; otherwise the play icon is.
                PlayerLiveActivity.player.setPlayWhenReady(!Boolean.valueOf(PlayerLiveActivity.player.getPlayWhenReady()).booleanValue());
                activity.playIndicator.setImageResource(Boolean.TRUE.equals(Boolean.valueOf(PlayerLiveActivity.player.getPlayWhenReady())) ? R.drawable.ic_control_pause : R.drawable.ic_control_play);
                break;
            }
            case 5: {
                if (Boolean.TRUE.equals(activity.preferenceStore.containsItem("fav_live", ((StreamItem) AppConfig.channels.get(AppConfig.channelIndex)).streamId))) {
                    AccountDatabase accountDatabase = activity.preferenceStore;
                    String streamId = ((StreamItem) AppConfig.channels.get(AppConfig.channelIndex)).streamId;
                    try {
                        if (Boolean.TRUE.equals(accountDatabase.containsItem("fav_live", streamId))) {
                            // Removes the fav_live row whose stream_id matches the current
                            // channel. An exception here is only printed, and the icon and toast
                            // below still report the removal.
                            accountDatabase.database.delete("fav_live", "stream_id=?", new String[]{streamId});
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    activity.favoriteIcon.setImageResource(R.drawable.ic_fav_off);
                    Toast.makeText(activity, activity.getString(R.string.favourite_remove), 0).show();
                } else {
                    // Adds the whole StreamItem to fav_live, passing 0 through to addItem, and
                    // switches the icon to on.
                    activity.preferenceStore.addItem("fav_live", (StreamItem) AppConfig.channels.get(AppConfig.channelIndex), 0);
                    activity.favoriteIcon.setImageResource(R.drawable.ic_fav_on);
                    Toast.makeText(activity, activity.getString(R.string.favourite_add), 0).show();
                }
                break;
            }
            case 6: {
                // The info dialog needs a player that exists, is set to play and reports a video
                // format. If any check fails, a short toast appears instead; the break inside the
                // if keeps the toast from also running.
                if (PlayerLiveActivity.player != null && PlayerLiveActivity.player.getPlayWhenReady() && PlayerLiveActivity.player.getVideoFormat() != null) {
                    activity.playerView.hideController();
                    AppUtils.showVideoInfoDialog(activity, PlayerLiveActivity.player, true);
                    break;
                }
                ToastUtils.show(activity, activity.getString(R.string.no_video_info), 0);
                break;
            }
            case 7: {
                // Hands the current channel's stream_id to MultipleScreenActivity with is_player
                // set, then finishes this screen so it leaves the back stack.
                Intent intent = new Intent(activity, MultipleScreenActivity.class);
                intent.putExtra("is_player", true);
                intent.putExtra("stream_id", ((StreamItem) AppConfig.channels.get(AppConfig.channelIndex)).streamId);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 8: {
                activity.playPreviousChannel();
                break;
            }
            // Every kind not matched above, 9 or any other value, plays the next channel.
            default: {
                activity.playNextChannel();
                break;
            }
        }
    }
}
