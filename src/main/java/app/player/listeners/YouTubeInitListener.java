/*
 * Once the player is ready, registers a PlayerControlHolder built over the given view as a
 * listener on it. A null url leaves the player with its controls attached but nothing loaded.
 */
package app.player.listeners;

import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;

import app.youtube.core.PlaybackController;
import app.youtube.listener.YouTubeInitializer;
import app.youtube.player.MediaController;
import app.youtube.ui.PlayerControlHolder;
import app.youtube.util.YouTubeUtils;

import com.selrotra.br.activity.player.YouTubePlayerActivity;

/**
 * Attaches the custom controls once the YouTube player is ready and, when a
 * video id was given, loads it (playing only while the activity is resumed).
 */
public final class YouTubeInitListener extends YouTubeInitializer {
    public final YouTubePlayerActivity activity;
    public final android.view.View view;
    public final String url;

    public YouTubeInitListener(YouTubePlayerActivity player, android.view.View view, String str) {
        this.activity = player;
        this.view = view;
        this.url = str;
    }

    @Override
    public void onYouTubeReady(MediaController youTubePlayer) {
        YouTubePlayerActivity host = this.activity;
        // Builds the controls from the view, the player and the host's youTubePlayerView, then
        // adds them to the player's listeners list. The cast assumes the ready player is a
        // PlaybackController.
        PlayerControlHolder customPlayerUiController = new PlayerControlHolder(view, youTubePlayer, host.youTubePlayerView);
        ((PlaybackController) youTubePlayer).listeners.add(customPlayerUiController);
        String str = this.url;
        if (str != null) {
            t_2 lifecycleOwner = host.B;
            // playWhenReady is true only when host.B's c equals m_2.RESUMED; loadOrCue then
            // receives it together with a start of 0.0f.
            boolean playWhenReady = lifecycleOwner.c == m_2.RESUMED;
            YouTubeUtils.loadOrCue((PlaybackController) youTubePlayer, playWhenReady, str, 0.0f);
        }
    }
}
