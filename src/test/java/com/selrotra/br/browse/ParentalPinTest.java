/*
 * Checks that a live category gated by the adult code stays empty until the stored code is typed
 * into the PIN dialog. After sign-in the test writes the encoded code and a one-category,
 * one-channel live catalogue straight into shared preferences. These writes replace what sign-in
 * stored, and only then is LiveTvActivity built to read them.
 */
package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.LiveTvActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.helpers.LoadingHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class ParentalPinTest {

    @Test
    public void aLockedCategoryLoadsOnlyAfterTheRightCode() throws Exception {
        Context context = Session.signedIn();
        // The stored value is what LoadingHelper.encode returns for 4321, not the plain digits.
        context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE).edit()
                .putString("adult_password", new LoadingHelper(context).encode("4321")).commit();
        // Overwrites the live keys sign-in stored, so the screen has exactly one category, id 7,
        // holding one channel.
        context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE).edit()
                .putString("json_live_cat", new JSONArray().put(new JSONObject().put("category_id", "7").put("category_name", "Adult")).toString())
                .putString("json_live", new JSONArray().put(new JSONObject().put("stream_id", "701").put("name", "Late Show").put("category_id", "7")).toString())
                .commit();
        LiveTvActivity screen = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, "Adult");
        settle();
        // Tapping the locked category must open the PIN dialog instead of loading it; the latest
        // dialog is that one.
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText code = pin.findViewById(R.id.et_input);
        code.setText("1111");
        pin.findViewById(R.id.tv_input_ok).performClick();
        settle();
        assertEquals(context.getString(R.string.error_incorrect_code), code.getError().toString());
        // A wrong code leaves the dialog open with an error on the field and loads nothing.
        assertTrue(screen.list.isEmpty());

        // The same dialog and field are reused; the right code loads the single channel and
        // dismisses the dialog.
        code.setText("4321");
        pin.findViewById(R.id.tv_input_ok).performClick();
        settle();
        assertEquals(1, screen.list.size());
        assertTrue(!pin.isShowing());
    }
}
