/*
 * Drives the saved-users grid, the device sign-in list and the M3U login form inside Robolectric
 * at a fixed 960 by 540 landscape size. Each test checks which activity is started next and what
 * is left in the "streambox_sph" preferences and the account database. Every test seeds its own
 * data and builds its activity with setup(). It calls settle() after each click so the work the
 * click starts has finished before nextStarted() and the preferences are read.
 */
package com.selrotra.br.lists;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.GetActivity;
import com.selrotra.br.activity.SignInDeviceActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.ui.PlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.support.v4.media.session.w_2;
import database.AccountDatabase;
import model.Account;

/** Saved users (sign in again, reload a playlist, delete), device sign-in and the M3U login screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class AccountsTest {

    /**
     * Order matters: the accounts are inserted before the activity is built, and settle() runs
     * before the caller reads the grid, so the rows it shows are these accounts.
     */
    private UsersListActivity usersWith(Account... accounts) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Account account : accounts) {
            new AccountDatabase(context).insertAccount(account);
        }
        UsersListActivity users = Robolectric.buildActivity(UsersListActivity.class).setup().get();
        settle();
        return users;
    }

    /** The first row of a list, laid out at the screen's size. */
    private static View firstRow(RecyclerView list) {
        // Measuring and laying out at exactly 960 by 540, the size in the config qualifiers, makes
        // the RecyclerView attach its row views. Without a layout pass, getChildAt(0) can return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 960, 540);
        return list.getChildAt(0);
    }

    /**
     * Strips the ui package prefix so assertions can compare short names. For example,
     * "com.selrotra.br.activity.ui.GlossyActivity" becomes "GlossyActivity". A class outside that
     * package keeps its full name.
     */
    private static String homeOf(Intent intent) {
        return intent.getComponent().getClassName().replace("com.selrotra.br.activity.ui.", "");
    }

    @Test
    public void aSavedUserSignsInAgain() throws Exception {
        // An "xui" account pointing at the test server. Tapping its row must open GlossyActivity
        // and store "one_ui" as login_type.
        UsersListActivity users = usersWith(new Account("", "Demo", "demo", "demo1234", server(), "xui"));
        assertEquals("Demo", ((TextView) firstRow(users.userGrid).findViewById(R.id.tv_first)).getText().toString());
        firstRow(users.userGrid).findViewById(R.id.rl_main).performClick();
        settle();
        assertEquals("GlossyActivity", homeOf(nextStarted()));
        w_2 session = new w_2(users);
        assertEquals("demo", session.J());
        assertEquals("one_ui", users.getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
    }

    @Test
    public void aSavedPlaylistIsLoadedAgain() throws Exception {
        // A "playlist" account keeps the M3U URL where a server account keeps the server. Tapping
        // it reloads the list, which AdapterHelper then reads back as ten streams.
        UsersListActivity users = usersWith(new Account("", "MyList", "MyList", "MyList",
                server() + "get.php?username=demo&password=demo1234", "playlist"));
        firstRow(users.userGrid).findViewById(R.id.rl_main).performClick();
        settle();
        assertEquals(PlaylistActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(10, new helpers.AdapterHelper(users, 10).getPlaylistStreams().size());
    }

    @Test
    public void aLongPressAsksAndDeletes() throws Exception {
        UsersListActivity users = usersWith(new Account("", "Demo", "demo", "demo1234", server(), "xui"));
        // The long press puts up the shared AppUtils.dialog, whose third option deletes the
        // account. Both the database and the in-memory userItems must end up empty.
        firstRow(users.userGrid).findViewById(R.id.rl_main).performLongClick();
        app.common.AppUtils.dialog.findViewById(R.id.dialog_third_option_text).performClick();
        settle();
        assertEquals(0, new AccountDatabase(users).getAccounts().size());
        assertEquals(0, users.userItems.size());
    }

    @Test
    public void aDeviceUserFromThePanelSignsIn() throws Exception {
        // server() runs here with its result unused, before the activity is built, so what it
        // prepares is in place when the screen loads its two device entries.
        server();
        SignInDeviceActivity device = Robolectric.buildActivity(SignInDeviceActivity.class).setup().get();
        settle();
        assertEquals(2, device.deviceItems.size());
        firstRow(device.deviceList).performClick();
        settle();
        assertEquals("GlossyActivity", homeOf(nextStarted()));
        assertEquals("demo", new w_2(device).J());
    }

    @Test
    public void theM3uLoginLoadsThePlaylistAndOpensItsHome() throws Exception {
        // The form needs both a name and the M3U URL before add is pressed. Success starts
        // PlaylistActivity and records "playlist" as login_type.
        GetActivity get = Robolectric.buildActivity(GetActivity.class).setup().get();
        ((EditText) get.findViewById(R.id.nameEditText)).setText("MyList");
        ((EditText) get.findViewById(R.id.urlEditText)).setText(server() + "get.php?username=demo&password=demo1234");
        get.findViewById(R.id.add).performClick();
        settle();
        assertEquals(PlaylistActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("playlist", get.getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
    }
}
