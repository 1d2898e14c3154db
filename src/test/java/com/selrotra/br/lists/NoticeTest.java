/*
 * Opens DialogActivity with different "from" extras and checks how it responds. The three known
 * notices put up the shared AppUtils.dialog with a titled dialog, and its second option finishes
 * the activity. "upgrade" fires an ACTION_VIEW intent for AppConfig.dialogLinkUrl. Any other
 * value, the empty string included, starts nothing at once and routes by the stored login_type
 * only after the main looper is advanced two seconds.
 */
package com.selrotra.br.lists;

import static com.selrotra.br.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.DialogActivity;
import com.selrotra.br.activity.SelectPlayerActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.common.AppUtils;
import config.AppConfig;

/** The notice screen: a dialog per "from" case; upgrade opens its link; other values route by login state. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * setup() runs create, start and resume, so any dialog the activity shows is already up when
     * this returns.
     */
    private DialogActivity open(String from) {
        return Robolectric.buildActivity(DialogActivity.class, new Intent().putExtra("from", from)).setup().get();
    }

    @Test
    public void eachNoticeShowsItsDialogAndItsOptionCloses() {
        // The three notices share one body: each must show a non-empty title, and its second
        // option must finish the activity.
        for (String from : new String[]{"maintenance", "developer", "vpn"}) {
            DialogActivity notice = open(from);
            assertTrue(AppUtils.dialog.isShowing());
            assertTrue(((TextView) AppUtils.dialog.findViewById(R.id.dialog_title)).getText().length() > 0);
            AppUtils.dialog.findViewById(R.id.dialog_second_option_text).performClick();
            assertTrue(notice.isFinishing());
        }
    }

    @Test
    public void upgradeOpensTheLink() {
        // dialogLinkUrl is a static on AppConfig, so the value set here stays in place for later
        // code in the same process.
        AppConfig.dialogLinkUrl = "market://details?id=com.selrotra.br";
        open("upgrade");
        AppUtils.dialog.findViewById(R.id.dialog_third_option_text).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppConfig.dialogLinkUrl, link.getDataString());
    }

    @Test
    public void otherValuesRouteByLoginStateAfterTheDelay() {
        // With no login_type stored, nothing starts before the two-second delay, and
        // SelectPlayerActivity starts after it.
        open("");
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SelectPlayerActivity.class.getName(), nextStarted().getComponent().getClassName());

        // commit() returns only once the value is stored, so the next notice already reads
        // "single_stream" and routes to SingleStreamActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("streambox_sph", 0).edit()
                .putString("login_type", "single_stream").commit();
        open("none");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(SingleStreamActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
