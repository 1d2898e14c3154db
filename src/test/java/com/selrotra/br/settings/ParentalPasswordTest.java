/*
 * Drives the parental-control dialog from the settings grid and checks which password inputs it
 * accepts and rejects. open taps the grid entry and takes the latest dialog, and save fills the
 * three fields, clicks Save and returns the first field error. Both tests reuse one
 * SettingActivity per test instance. Because of that, a password saved early in a test changes how
 * the dialog opens later in that test: once a password exists, the current-password field is shown
 * and required.
 */
package com.selrotra.br.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ParentalPasswordTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own grid.
     */
    private final SettingActivity grid = Grid.open();

    /**
     * Returns whichever dialog was shown last, so it must be called right after the tap and not
     * held across a reopen.
     */
    private Dialog open() {
        Grid.tap(grid, "Parental control");
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the shown fields, taps Save and gives the first error shown, or null. */
    private String save(Dialog dialog, String current, String password, String confirm) {
        // The two arrays are paired by index, so their order must stay the same. Errors are
        // cleared before each click so that a message left over from an earlier save on the same
        // dialog is not read as a new one.
        int[] ids = {R.id.et_old_password, R.id.et_new_password, R.id.et_confirm_password};
        String[] texts = {current, password, confirm};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(texts[i]);
            ((EditText) dialog.findViewById(ids[i])).setError(null);
        }
        dialog.findViewById(R.id.tv_password_save).performClick();
        // Fields are checked in the order old, new, confirm, so when several show errors the first
        // in that order is returned.
        for (int id : ids) {
            CharSequence error = ((EditText) dialog.findViewById(id)).getError();
            if (error != null) {
                return error.toString();
            }
        }
        return null;
    }

    @Test
    public void aPasswordIsSetStoredEncodedAndReadBack() {
        Dialog dialog = open();
        assertEquals(View.GONE, dialog.findViewById(R.id.et_old_password).getVisibility());
        // On the first save the current-password field is hidden, so an empty current value does
        // not block the save.
        assertNull(save(dialog, "", "4321", "4321"));
        assertFalse(dialog.isShowing());
        assertEquals(grid.getString(R.string.password_saved), ShadowToast.getTextOfLatestToast());
        String stored = grid.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).getString("adult_password", "");
        // The stored preference must differ from the typed digits, while o() on a fresh w_2 must
        // still equal them.
        assertNotEquals("4321", stored);
        assertEquals("4321", new w_2(grid).o());
    }

    @Test
    public void theRulesOfSettingAndChangingThePassword() {
        Dialog dialog = open();
        // A new password of a single space gets please_write rather than the blank-space message,
        // so a whitespace-only value counts as missing before spaces are checked. "12 " then hits
        // the space rule, and 1234 against 1243 hits the mismatch rule.
        assertEquals(grid.getString(R.string.please_write), save(dialog, "", " ", "1"));
        assertEquals(grid.getString(R.string.blank_space_not_allowed), save(dialog, "", "12 ", "12 "));
        assertEquals(grid.getString(R.string.new_confirm_pas_not_same), save(dialog, "", "1234", "1243"));
        assertNull(save(dialog, "", "1234", "1234"));

        // The successful save closed the dialog, so it is opened again, now with a password
        // already set.
        dialog = open();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.et_old_password).getVisibility());
        assertEquals(grid.getString(R.string.please_write), save(dialog, "", "5678", "5678"));
        // A wrong current password leaves the dialog showing with its error, so the correct retry
        // can happen on the same dialog.
        assertEquals(grid.getString(R.string.enter_correct_previous_password), save(dialog, "9999", "5678", "5678"));
        assertTrue(dialog.isShowing());
        assertNull(save(dialog, "1234", "5678", "5678"));
        assertEquals("5678", new w_2(grid).o());
    }
}
