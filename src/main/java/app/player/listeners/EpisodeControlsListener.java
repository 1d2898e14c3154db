/*
 * Serves the episodes player activity in two ways. selectEpisode records a new episode index in
 * the shared AppConfig state and restarts the stream at that episode's saved seek position. The
 * callback e keeps the controls background, playlist button, system UI and TV focus in step with
 * the visibility value it receives, and updates two static flags on PlayerEpisodesActivity.
 */
package app.player.listeners;

import D1.D_2;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;

import config.AppConfig;
import models.EpgEntry;
import app.ui.ViewUtils;

public final class EpisodeControlsListener implements D_2 {
    public final PlayerEpisodesActivity activity;

    public EpisodeControlsListener(PlayerEpisodesActivity playerEpisodesActivity) {
        this.activity = playerEpisodesActivity;
    }

    public void selectEpisode(int index) {
        AppConfig.currentEpisodeIndex = index;
        // The index must lie inside AppConfig.episodes, or get throws; the position is read under
        // "epi_seek" by the episode's id and title, the key PlayerEventHandler clears when an
        // episode ends.
        this.activity.startStream(this.activity.database.getSeekPosition("epi_seek", ((EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex)).id, ((EpgEntry) AppConfig.episodes.get(AppConfig.currentEpisodeIndex)).title));
    }

    @Override
    public void e(int visibility) {
        // controlsVisible is true only when the controls are fully shown.
        PlayerEpisodesActivity.controlsVisible = visibility == View.VISIBLE;
        PlayerEpisodesActivity.seekDisabled = this.activity.playerView.f();
        this.activity.findViewById(R.id.controls_background).setVisibility(visibility);
        if (AppConfig.currentEpisodeIndex < AppConfig.episodes.size()) {
            this.activity.playlistButton.setVisibility(visibility);
        }
        ViewUtils.updateSystemUi(this.activity, this.activity.playerView, visibility == View.VISIBLE);
        if (PlayerEpisodesActivity.isTv && visibility == View.VISIBLE) {
            this.activity.findViewById(R.id.exo_play_pause).requestFocus();
        }
    }
}
