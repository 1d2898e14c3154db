/*
 * Robolectric tests of the multi-screen activity. They cover picking a slot layout in its opening
 * dialog and reusing it on a later launch, and filling two slots through the picker activity and
 * routing sound to one of them. They also cover arriving from the live player with that channel
 * already in the first slot. pick() carries out the picker round trip by hand. showsWhenReady()
 * pumps the main looper in step with wall-clock time until a slot's player view turns visible.
 */
package com.selrotra.br.multiscreen;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import app.playback2.MediaPlayer;
import config.AppConfig;
import models.StreamItem;

/**
 * The qualifiers fix a 960x540 dp landscape mdpi screen, so the same layout resources resolve on
 * every run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MultiScreenTest {

    @Test
    public void theChosenLayoutIsShownAndKeptForTheNextVisit() throws Exception {
        // The context is kept so its shared preferences can be edited before the second launch.
        Context context = Session.signedIn();
        MultipleScreenActivity screen = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        // setup() leaves the layout-choice dialog showing. The third layout tile hides part3 and
        // shows part4.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_screen_layout_3).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.part3).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.part4).getVisibility());

        // With is_screen set to false in streambox_sph, the second launch must show no new dialog
        // and still apply the stored layout.
        context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit().putBoolean("is_screen", false).commit();
        Dialog before = ShadowDialog.getLatestDialog();
        screen = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        // Identity comparison: the latest dialog is still the same object, so building the second
        // screen opened no dialog.
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, screen.findViewById(R.id.part3).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.part4).getVisibility());
    }

    @Test
    public void twoPickedChannelsPlayInTheirSlotsAndATapGivesOneTheSound() throws Exception {
        Session.signedIn();
        MultipleScreenActivity screen = Robolectric.buildActivity(MultipleScreenActivity.class).setup().get();
        // The fifth layout provides the two empty slots, emptyIcon1 and emptyIcon2, used below.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_screen_layout_5).performClick();

        // Sports tile 1 goes to slot one and News tile 0 to slot two. The URIs asserted below show
        // these are streams 202 and 101.
        pick(screen, screen.emptyIcon1, "Sports", 1);
        pick(screen, screen.emptyIcon2, "News", 0);
        showsWhenReady(screen.findViewById(R.id.screen1));
        showsWhenReady(screen.findViewById(R.id.screen2));
        assertEquals(server() + "demo/demo1234/202.m3u8", uri(screen.firstPlayer));
        assertEquals(server() + "demo/demo1234/101.m3u8", uri(screen.secondPlayer));
        // Both slots filled through the picker start muted.
        assertEquals(0f, screen.firstPlayer.getVolume(), 0f);
        assertEquals(0f, screen.secondPlayer.getVolume(), 0f);

        // Tapping screen_two sets the second player to volume 1 and its icon to ic_volume_up,
        // while the first stays at 0.
        screen.findViewById(R.id.screen_two).performClick();
        assertEquals(0f, screen.firstPlayer.getVolume(), 0f);
        assertEquals(1f, screen.secondPlayer.getVolume(), 0f);
        assertEquals(R.drawable.ic_volume_up, shadowOf(screen.volumeIcon2.getDrawable()).getCreatedFromResId());

        // A long click on screen_one empties slot one: its player field becomes null, the empty
        // icon shows again and a Removed toast appears.
        screen.findViewById(R.id.screen_one).performLongClick();
        assertNull(screen.firstPlayer);
        assertEquals(View.VISIBLE, screen.emptyIcon1.getVisibility());
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromTheLivePlayerItsChannelPlaysInTheFirstSlotWithSound() throws Exception {
        Session.signedIn();
        ArrayList<StreamItem> channels = new ArrayList<>();
        channels.add(new StreamItem("101", "News One", "", "1", 0L));
        AppConfig.channels = channels;
        AppConfig.channelIndex = 0;
        ActivityController<PlayerLiveActivity> live = Robolectric.buildActivity(PlayerLiveActivity.class).setup();
        // audio_iv starts the multi-screen activity and finishes the live player. nextStarted()
        // takes that intent so it can be handed on.
        live.get().findViewById(R.id.audio_iv).performClick();
        Intent next = nextStarted();
        assertTrue(live.get().isFinishing());
        // Robolectric does not destroy a finishing activity by itself, so its lifecycle is ended
        // by hand before the next screen is built.
        live.pause().stop().destroy();

        Dialog before = ShadowDialog.getLatestDialog();
        // Built from the live player's intent, the screen opens no layout dialog and plays channel
        // 101 in slot one at volume 1, unlike slots filled by hand, which start at 0.
        MultipleScreenActivity screen = Robolectric.buildActivity(MultipleScreenActivity.class, next).setup().get();
        assertTrue(before == ShadowDialog.getLatestDialog());
        showsWhenReady(screen.findViewById(R.id.screen1));
        assertEquals(server() + "demo/demo1234/101.m3u8", uri(screen.firstPlayer));
        assertEquals(1f, screen.firstPlayer.getVolume(), 0f);
    }

    /** Taps an empty slot, picks the tile-th channel of a category in the picker and hands the result back. */
    private static void pick(MultipleScreenActivity screen, View slot, String category, int tile) throws Exception {
        // The click starts the picker for a result. Its request intent is read back and used to
        // build the picker.
        slot.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        FilterActivity picker = Robolectric.buildActivity(FilterActivity.class, request.intent).setup().get();
        // settle() runs after the picker starts and again after a category is tapped, so each list
        // has loaded before a row is chosen.
        settle();
        Session.tapText(picker.filterListView, category);
        settle();
        Session.row(picker.gridView, tile).findViewById(R.id.item_container).performClick();
        // Robolectric does not deliver results between activities by itself, so the picker's
        // result code and intent are passed to the screen here.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Lets the players work, the clock keeping pace, until the slot's player was ready and shown it. */
    private static void showsWhenReady(View playerView) throws Exception {
        long last = System.nanoTime();
        // At most 300 rounds. Each one settles pending work, then advances the main looper by the
        // real time since the previous round, so player timers fire about when they would on a
        // device. If the view is still not visible, the assertion below fails.
        for (int round = 0; round < 300 && playerView.getVisibility() != View.VISIBLE; round++) {
            settle();
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
        }
        assertEquals(View.VISIBLE, playerView.getVisibility());
    }

    private static String uri(MediaPlayer player) {
        // Reads the URI of the item loaded in the player. It throws NullPointerException if the
        // player or its current item is null.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }
}
