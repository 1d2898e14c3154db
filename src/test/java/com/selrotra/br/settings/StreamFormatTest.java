/*
 * Checks that choosing MPEG-TS on the stream format screen is saved and then used by the live
 * player when it builds a channel URL. The stored live_format integer links the two activities.
 * The save must therefore complete before the player is built and set up.
 */
package com.selrotra.br.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selrotra.br.R;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.setting.SettingFormatActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import config.AppConfig;
import models.StreamItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StreamFormatTest {

    @Test
    public void mpegTsIsSavedAndTheLivePlayerAsksForTs() throws Exception {
        Session.signedIn().getSharedPreferences("streambox_sph", 0).edit().putBoolean("islogged", true).commit();
        SettingFormatActivity screen = Grid.screen("Stream format");
        screen.findViewById(R.id.radioButton1).performClick();
        screen.findViewById(R.id.button_save).performClick();
        // Looper time is advanced 500 ms before isFinishing is checked, because the screen is not
        // expected to close right at the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        // radioButton1 must store live_format 1. The default read here is 0, so a missing write
        // fails the check.
        assertEquals(1, screen.getSharedPreferences("streambox_sph", 0).getInt("live_format", 0));

        // A single channel with stream id 101 is put in AppConfig's static list and selected at
        // index 0 before the player is built.
        ArrayList<StreamItem> channels = new ArrayList<>();
        channels.add(new StreamItem("101", "News One", "", "1", 0L));
        AppConfig.channels = channels;
        AppConfig.channelIndex = 0;
        ActivityController<PlayerLiveActivity> player = Robolectric.buildActivity(PlayerLiveActivity.class).setup();
        String url = player.get().currentUrl;
        // Teardown runs before the assertion, so the player's lifecycle always ends even when the
        // check fails.
        player.pause().stop().destroy();
        // The URL must end with the signed-in user, password and stream id, followed by the .ts
        // extension that live_format 1 selects.
        assertTrue(url, url.endsWith("/demo/demo1234/101.ts"));
    }
}
