/*
 * Robolectric tests on the live player of volume keys beyond the device maximum, play and pause
 * keys, and playback across activity pause and resume. Other tests cover the watch-time timer with
 * a rewarded ad that gets no fill, and the trailer screen loading its video id. The live tests
 * reuse LivePlayerTest.open and its static controller.
 */
package com.selrotra.br.player;

import static com.selrotra.br.TestSupport.reaches;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.player.YouTubePlayerActivity;
import com.selrotra.br.browse.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import config.AppConfig;

/** What every player shares (shown on the live player), the watch-time countdown, and the trailer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlayerControlsTest {

    @After
    public void closeScreens() {
        TestSupport.close();
        // AppConfig fields are static and outlive each test, so the timer, ads and timeout changed
        // below are reset to off, off and 30.
        AppConfig.liveSleepTimerEnabled = false;
        AppConfig.adsEnabled = false;
        AppConfig.timeoutMinutes = 30;
    }

    /**
     * Sends a key-down straight to the activity's onKeyDown and returns whether it was handled.
     */
    private static boolean key(PlayerLiveActivity screen, int keyCode) {
        return screen.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void keysVolumeBoostPastTheMaximumAndPlaybackFollowingTheScreen() throws Exception {
        Context context = Session.signedIn();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Device volume starts at its maximum, so further up presses count as boost steps.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        LivePlayerTest.open("101");
        ActivityController<PlayerLiveActivity> controller = LivePlayerTest.controller;
        PlayerLiveActivity screen = controller.get();
        assertTrue(reaches(PlayerLiveActivity.player, Player.STATE_READY));

        // Two up presses past the maximum set volumeStep to 2 and show a space then max+2 in
        // exo_error_message; one down press shows max+1. For example, with a maximum of 15 the
        // text goes " 17" then " 16".
        key(screen, KeyEvent.KEYCODE_VOLUME_UP);
        key(screen, KeyEvent.KEYCODE_VOLUME_UP);
        TextView level = screen.playerView.findViewById(androidx.media3.ui.R.id.exo_error_message);
        assertEquals(" " + (max + 2), level.getText().toString());
        assertEquals(2, PlayerLiveActivity.volumeStep);
        key(screen, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(" " + (max + 1), level.getText().toString());

        // PLAY_PAUSE turns playWhenReady off and PLAY turns it back on.
        key(screen, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        assertFalse(PlayerLiveActivity.player.getPlayWhenReady());
        key(screen, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(PlayerLiveActivity.player.getPlayWhenReady());

        // Pausing the activity stops playback, and resuming sets it to play again.
        controller.pause();
        assertFalse(PlayerLiveActivity.player.isPlaying());
        controller.resume();
        assertTrue(PlayerLiveActivity.player.getPlayWhenReady());
    }

    @Test
    public void whenTheWatchTimeRunsOutTheRewardedAdHasNoFillAndPlaybackGoesOn() throws Exception {
        Session.signedIn();
        AppConfig.liveSleepTimerEnabled = true;
        AppConfig.liveTimerFlag = true;
        AppConfig.adsEnabled = true;
        AppConfig.adNetwork = "admob";
        // One-minute watch time, with the timer and ads on.
        AppConfig.timeoutMinutes = 1;
        PlayerLiveActivity screen = LivePlayerTest.open("101");
        assertTrue(reaches(PlayerLiveActivity.player, Player.STATE_READY));
        assertTrue(screen.sleepTimer != null);

        // Advancing the main looper by 61 s passes the timeout. The remaining time must then be
        // under 1000 ms, no dialog is shown because the ad has no fill, and playback continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        settle();
        assertTrue(screen.timeoutMillis < 1000L);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(PlayerLiveActivity.player.getPlayWhenReady());
    }

    @Test
    public void aTrailerLoadsItsYouTubeVideo() throws Exception {
        Context context = Session.signedIn();
        // stream_id carries the video id, which the view's player must receive with a loadVideo
        // command.
        Intent intent = new Intent(context, YouTubePlayerActivity.class).putExtra("stream_id", "trailer1002");
        YouTubePlayerActivity screen = TestSupport.start(YouTubePlayerActivity.class, intent).get();
        settle();

        assertEquals("trailer1002", screen.youTubePlayerView.player.videoId);
        assertEquals("loadVideo", screen.youTubePlayerView.player.lastCommand);
    }
}
