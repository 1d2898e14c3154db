/*
 * Plays radio stations through one PlaybackSession built in onCreate. onCreate prepares the views,
 * the audio focus listener and the session, then starts CatchUpLoadTask; onStreamsLoaded and
 * updateEmptyView show what it loads. updateChannels plays the station at AppConfig.channelIndex
 * of AppConfig.channels, asking for audio focus first and building a live .ts URL from the server,
 * username and password kept by w_2. pausePlayback only clears play-when-ready. onDestroy gives up
 * the focus and releases the session.
 */
package com.selrotra.br.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.handlers.RadioFocusListener;
import app.player.PlaybackQueue;
import app.playback2.PlaybackSession;
import app.tasks.CatchUpLoadTask;
import app.tasks.ViewClickHandler;
import base.BaseActivity;
import config.AppConfig;
import dialogs.LoadingDialog;
import helpers.AdapterHelper;
import models.StreamItem;
import playback.PlaybackConfig;
import utils.AppUtils;

/**
 * The radio: the stations of the stored live list (stream_type radio_streams, CatchUpLoadTask 4).
 * A tap plays the station (ClickDispatcher 8 -> updateChannels); losing the audio focus pauses it
 * (RadioFocusListener).
 */
public class RadioActivity extends BaseActivity {
    /**
     * Static, so it outlives the activity; each onCreate replaces it with a new session, and
     * onDestroy releases it.
     */
    public static PlaybackSession playbackSession;
    public AdapterHelper settingsHelper;
    public w_2 prefs;
    public ArrayList radioStreams;
    public RecyclerView recyclerView;
    public FrameLayout emptyContainer;
    public LoadingDialog progressDialog;
    public TextView titleView;
    public AudioManager audioManager;
    public RadioFocusListener focusListener;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_radio;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        findViewById(R.id.mainmenu).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.back).setOnClickListener(new ViewClickHandler(24, this));
        if (AppUtils.isTvDevice(this))
            findViewById(R.id.back).setVisibility(View.GONE);
        progressDialog = new LoadingDialog(this);
        settingsHelper = new AdapterHelper(this, 10);
        prefs = new w_2(this);
        radioStreams = new ArrayList();
        titleView = findViewById(R.id.radio_title);
        emptyContainer = findViewById(R.id.errorLayoutContainer);
        recyclerView = findViewById(R.id.recycler_view);
        // Four columns per row, one cell for each station.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        focusListener = new RadioFocusListener(this);
        PlaybackConfig builder = new PlaybackConfig(this);
        builder.attached = true;
        // Built before the task starts, so updateChannels finds a session whenever it runs after
        // onCreate.
        playbackSession = new PlaybackSession(builder, null);

        new CatchUpLoadTask(this).execute(new Object[0]);
    }

    /** The first station of the queue is named in the bar until one is played. */
    public final void onStreamsLoaded() {
        // Requires a non-empty PlaybackQueue.queue whose currentIndex is in range; get throws
        // otherwise.
        titleView.setText(((StreamItem) PlaybackQueue.queue.get(PlaybackQueue.currentIndex)).name);
    }

    public final void updateEmptyView() {
        // The same grid-or-empty switch as the downloads screen, driven by radioStreams.
        if (!radioStreams.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old empty views are removed first, so repeated calls do not stack copies.
            emptyContainer.removeAllViews();
            // Inflated with a null root, so the container's default layout parameters apply.
            View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.empty_complex, null);
            v.findViewById(R.id.errorButton).setVisibility(View.GONE);
            emptyContainer.addView(v);
        }
    }

    /** Plays AppConfig.channels[AppConfig.channelIndex] (set by the station tap). */
    public final void updateChannels() {
        StreamItem stream = (StreamItem) AppConfig.channels.get(AppConfig.channelIndex);
        // PlaybackQueue.currentIndex is set to the picked station, so later reads of the queue
        // index match this station.
        PlaybackQueue.currentIndex = AppConfig.channelIndex;
        titleView.setText(stream.name);
        // Asks for lasting focus on the music stream before playing; a later loss of focus reaches
        // focusListener.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Example: server S/, user u, password p and stream 12 give S/live/u/p/12.ts; no slash is
        // added after the server URL.
        playbackSession.setMediaItem(MediaItem.fromUri(prefs.getServerUrl() + "live/" + prefs.getUsername() + "/" + prefs.getPassword() + "/" + stream.streamId + ".ts"));
        // prepare comes before play-when-ready, so playback begins as soon as the media is ready.
        playbackSession.prepare();
        playbackSession.setPlayWhenReady(true);
    }

    public final void pausePlayback() {
        // Only play-when-ready is cleared; nothing is released here.
        playbackSession.setPlayWhenReady(false);
    }

    @Override
    public final void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
        // Abandons focus with the same listener that was used to request it.
        audioManager.abandonAudioFocus(focusListener);
        playbackSession.release();
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only HOME on key-down is handled here; BACK falls to the default handling, which
        // finishes the activity.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_HOME) {
            AppUtils.goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
