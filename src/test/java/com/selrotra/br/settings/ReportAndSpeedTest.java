/*
 * Covers two settings-grid entries that send requests: the problem-report dialog and the
 * speed-test screen. Each test signs a session in first. After every click that starts a request,
 * it calls settle before reading toasts or text.
 */
package com.selrotra.br.settings;

import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.NetworkSpeedActivity;
import com.selrotra.br.activity.setting.SettingActivity;
import com.selrotra.br.browse.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ReportAndSpeedTest {

    @Test
    public void aReportNeedsADescriptionAndReachesTheMakersPanel() throws Exception {
        Session.signedIn();
        SettingActivity grid = Grid.open();
        Grid.tap(grid, "Report a problem");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.et_input);
        // Clicking OK with an empty input sets an error on the field instead of sending anything.
        dialog.findViewById(R.id.tv_input_ok).performClick();
        assertEquals(grid.getString(R.string.error_enter_description), input.getError().toString());

        input.setText("Channel 1 stutters");
        dialog.findViewById(R.id.tv_input_ok).performClick();
        // settle runs after the send, so the reply's toast and the dialog's dismissal can be
        // checked.
        settle();
        assertEquals("Thank you, your report was received.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSpeedTestMeasuresADownloadFromTheServer() throws Exception {
        Session.signedIn();
        NetworkSpeedActivity screen = Grid.screen("Speed test");
        screen.findViewById(R.id.button_start).performClick();
        // The main looper is advanced 500 ms of virtual time before settle, so work the click
        // queued with a delay has had a chance to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        settle();
        String download = screen.downloadSpeedText.getText().toString();
        // Speeds must have exactly two decimals, for example "Download Speed: 12.34 Mbps".
        assertTrue(download, download.matches("Download Speed: \\d+\\.\\d\\d Mbps"));
        String total = screen.totalSpeedText.getText().toString();
        assertTrue(total, total.matches("Total Speed: \\d+\\.\\d\\d Mbps"));
        // The needle's rotation, truncated to int, must equal the static currentAngle, so the two
        // stay in step.
        assertEquals(NetworkSpeedActivity.currentAngle, (int) screen.needle.getRotation());
    }
}
