/*
 * Fills a w_2 with fixed values through a0 and U, builds ProfileActivity, and checks the text and
 * visibility of its views against those values.
 */
package com.selrotra.br.signin;

import static org.junit.Assert.assertEquals;

import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile screen shows the account stored at sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void profileShowsTheStoredUser() {
        w_2 session = new w_2(RuntimeEnvironment.getApplication());
        // Only some of these values show up in the assertions below: the user name, the message,
        // the active status and a "0 / 2" count.
        session.a0("demo", "demo1234", "Welcome", 1, "Active", "1893456000", "0", "0", "1704067200", "2",
                true, "1.5.12", 2, "127.0.0.1", "8080", "443", "http", "8880", 0, "", "UTC");
        session.U("Living room");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("demo", text(activity, R.id.text_username));
        assertEquals("Living room", text(activity, R.id.text_playlist));
        assertEquals("0 / 2", text(activity, R.id.text_active_m3u));
        assertEquals("Welcome", text(activity, R.id.text_message));
        // With an active status, text_active is visible and text_inactive is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.text_active).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.text_inactive).getVisibility());
    }

    /**
     * Casts to TextView, so an id that belongs to a non-text view fails with ClassCastException.
     */
    private static String text(ProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
