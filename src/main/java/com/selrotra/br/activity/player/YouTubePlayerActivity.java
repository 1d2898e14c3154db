/*
 * Shows a YouTube trailer in landscape by starting the player view with a YouTubeInitListener that
 * gets this activity, the controls view and the stream_id extra.
 */
package com.selrotra.br.activity.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.lifecycle.m_2;
import androidx.lifecycle.t_2;

import com.selrotra.br.R;

import app.player.listeners.YouTubeInitListener;
import app.youtube.ui.YouTubePlayerView;
import base.BaseActivity;

/**
 * Plays a trailer: the YouTube video id comes as the extra stream_id. B follows this screen's
 * lifecycle, so the video starts playing only while the screen is resumed.
 */
public class YouTubePlayerActivity extends BaseActivity {
    public YouTubePlayerView youTubePlayerView;
    public final t_2 B = new t_2();

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Set to CREATED before the player view is initialized.
        B.c = m_2.CREATED;
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize(new YouTubeInitListener(this, findViewById(R.id.youtube_controls),
                getIntent().getStringExtra("stream_id")));
    }

    /**
     * RESUMED is set after super.onResume, and onPause sets STARTED before super.onPause, so it
     * holds only between those two calls.
     */
    @Override
    public final void onResume() {
        super.onResume();
        B.c = m_2.RESUMED;
    }

    @Override
    public final void onPause() {
        B.c = m_2.STARTED;
        super.onPause();
    }

    /**
     * Each step down is set before calling super, the reverse of the order used on the way up.
     */
    @Override
    public final void onStop() {
        B.c = m_2.CREATED;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        B.c = m_2.DESTROYED;
        super.onDestroy();
    }
}
