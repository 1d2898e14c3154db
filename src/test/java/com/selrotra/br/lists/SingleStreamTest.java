/*
 * Saves one stream URL through AddSingleURLActivity, waits until the home is started, then builds
 * SingleStreamActivity from that intent. The test checks that the stream is listed and that
 * tapping it passes its name and URL to PlayerSingleURLActivity. login_type is checked to become
 * "single_stream".
 */
package com.selrotra.br.lists;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddSingleURLActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** A single stream URL: saved, listed on its home, played from there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SingleStreamTest {

    @Test
    public void aSavedStreamIsListedOnItsHomeAndPlays() throws Exception {
        String url = server() + "movie/demo/demo1234/1101.mp4";
        AddSingleURLActivity add = Robolectric.buildActivity(AddSingleURLActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.nameEditText)).setText("Lucky");
        ((EditText) add.findViewById(R.id.urlEditText)).setText(url);
        add.findViewById(R.id.add).performClick();
        settle();
        // settle() alone is not enough here: the main looper is advanced a further 500 ms before
        // the home start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent home = nextStarted();
        assertEquals(SingleStreamActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("single_stream", add.getSharedPreferences("streambox_sph", 0).getString("login_type", ""));

        SingleStreamActivity streams = Robolectric.buildActivity(SingleStreamActivity.class, home).setup().get();
        settle();
        // Exactly the one stream just saved.
        assertEquals(1, streams.items.size());
        // The row control is found by a literal resource id rather than an R field, so the lookup
        // holds only while the generated id keeps this value.
        streams.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(2131362350).performClick();
        Intent player = nextStarted();
        assertEquals(PlayerSingleURLActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Lucky", player.getStringExtra("channel_title"));
        // The player gets the URL exactly as typed.
        assertEquals(url, player.getStringExtra("channel_url"));
    }
}
