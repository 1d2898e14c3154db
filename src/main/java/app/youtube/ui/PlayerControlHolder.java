/*
 * Holds the trailer screen's view, MediaController and YouTubePlayerView, and wires the play/pause
 * ImageView to a ClickDispatcher of kind 19 that receives this holder and the button. The
 * constructor needs R.id.youtube_play_pause inside view; otherwise findViewById returns null and
 * setOnClickListener throws. A single PlaybackState is created with the holder and shared by
 * whatever reads it.
 */
package app.youtube.ui;

import android.view.View;
import android.widget.ImageView;

import com.selrotra.br.R;

import app.settings.listeners.ClickDispatcher;
import app.youtube.player.MediaController;

/**
 * The trailer screen's own controls over the YouTube player: the play/pause button (ClickDispatcher
 * 19) and the player state it toggles on.
 */
public final class PlayerControlHolder {
    public final View view;
    public final MediaController controller;
    public final YouTubePlayerView youTubePlayerView;
    /**
     * The field is final, so every reader sees the same state object for the holder's whole life.
     */
    public final PlaybackState playbackState = new PlaybackState();

    public PlayerControlHolder(View view, MediaController controller, YouTubePlayerView youTubePlayerView) {
        this.view = view;
        this.controller = controller;
        this.youTubePlayerView = youTubePlayerView;
        ImageView playPause = view.findViewById(R.id.youtube_play_pause);
        playPause.setOnClickListener(new ClickDispatcher(this, 19, playPause));
    }

    /** The player state last reported (4 while playing). */
    public static final class PlaybackState {
        /**
         * Starts at 0, the int default, until a value is stored.
         */
        public int state;
    }
}
