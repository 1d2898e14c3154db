/*
 * Saves the 12-hour choice on the time format screen, then checks that the programme guide shows
 * listing times with AM or PM. The time_format flag in streambox_sph is what connects the two
 * screens.
 */
package com.selrotra.br.settings;

import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.epg.EPGOneActivity;
import com.selrotra.br.activity.setting.SettingTimeFormatActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class TimeFormatTest {

    @Test
    public void twelveHoursIsSavedAndTheGuideShowsAmPm() throws Exception {
        Session.signedIn();
        SettingTimeFormatActivity screen = Grid.screen("Time format");
        // radioButton is the 12-hour option, and saving it must write time_format false. The read
        // defaults to true, so a missing write fails the check.
        screen.findViewById(R.id.radioButton).performClick();
        screen.findViewById(R.id.button_save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
        assertFalse(screen.getSharedPreferences("streambox_sph", 0).getBoolean("time_format", true));

        // The guide is built with cat_id "1", and settle lets its listings load before the row's
        // time is read.
        EPGOneActivity guide = Robolectric.buildActivity(EPGOneActivity.class,
                new Intent(screen, EPGOneActivity.class).putExtra("cat_id", "1")).setup().get();
        settle();
        TextView time = guide.epgView.findViewById(R.id.tv_listing_time);
        // The expected shape is, for example, "08:00 PM - 09:30 PM": two-digit hours and minutes,
        // with a space before AM or PM.
        assertTrue(time.getText().toString(), time.getText().toString().matches("\\d\\d:\\d\\d [AP]M - \\d\\d:\\d\\d [AP]M"));
    }
}
