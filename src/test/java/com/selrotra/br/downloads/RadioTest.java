/*
 * Drives RadioActivity under Robolectric with a signed-in session, always waiting for the station
 * list to load before acting on it. The first test taps a station and checks that it plays its
 * stream URL and title, then stops when a transient audio-focus loss is sent. The second opens and
 * tears down the screen twice and checks that the static PlaybackQueue.queue, which outlives each
 * activity, holds each station once. Session.signedIn() must run before the activity is built.
 */
package com.selrotra.br.downloads;

import static com.selrotra.br.TestSupport.settleUntil;
import static com.selrotra.br.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.RadioActivity;
import com.selrotra.br.browse.Session;

import app.player.PlaybackQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class RadioTest {

    @Test
    public void aTappedStationPlaysAndPausesWhenTheFocusIsLost() throws Exception {
        Session.signedIn();
        ActivityController<RadioActivity> controller = Robolectric.buildActivity(RadioActivity.class).setup();
        RadioActivity screen = controller.get();
        // settleUntil waits until row 1 is laid out, so the adapter already holds both stations
        // when the count below is read; checking straight after setup could see an empty list.
        settleUntil(() -> Session.row(screen.recyclerView, 1) != null);
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        Session.row(screen.recyclerView, 1).performClick();
        // Playback starts asynchronously, so this polls instead of asserting at once.
        until(() -> RadioActivity.playbackSession.isPlaying());
        assertEquals("Talk Radio", ((TextView) screen.findViewById(R.id.radio_title)).getText().toString());
        assertEquals(TestSupport.server() + "live/demo/demo1234/402.ts",
                RadioActivity.playbackSession.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(RadioActivity.playbackSession.isPlaying());

        AudioManager audio = (AudioManager) screen.getSystemService(AudioManager.class);
        // Robolectric records the last focus request, and calling its listener by hand sends the
        // same transient loss the system would send when another app takes focus for a moment.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(RadioActivity.playbackSession.isPlaying());
        controller.pause().stop().destroy();
    }

    @Test
    public void reopeningTheListQueuesEachStationOnce() throws Exception {
        Session.signedIn();
        for (int i = 0; i < 2; i++) {
            ActivityController<RadioActivity> controller = Robolectric.buildActivity(RadioActivity.class).setup();
            settleUntil(() -> Session.row(controller.get().recyclerView, 1) != null);
            controller.pause().stop().destroy();
        }
        // Each of the two openings loads the same two stations; if every load queued them again
        // the size would be 4, so 2 shows each station was queued once.
        assertEquals(2, PlaybackQueue.queue.size());
    }
}
