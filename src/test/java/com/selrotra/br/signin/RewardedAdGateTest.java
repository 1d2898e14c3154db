/*
 * Walks the Generate access path on SignInActivity. Worker settings are written to worker_config
 * first, then the click disables the login button and shows a dialog. Tapping that dialog's
 * watch-ad button ends in a load failure, which restores the login button, closes buttonTwo and
 * leaves adView null. findText finds the button by its label in the dialog's view tree.
 */
package com.selrotra.br.signin;

import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** "Generate access" asks for a rewarded ad; no ad ever fills, so no credentials are generated. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdGateTest {

    @Test
    public void noAdFillsAndTheLoginButtonComesBack() throws Exception {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The endpoint and key are written after setup but before the click that uses them.
        activity.getSharedPreferences("worker_config", Context.MODE_PRIVATE).edit()
                .putString("endpoint", "worker-endpoint").putString("api_key", "k").commit();
        activity.findViewById(R.id.btn_generate).performClick();
        assertFalse(activity.loginButton.isEnabled());
        // The button is found by its visible label inside buttonOne's window.
        findText(activity.buttonOne.getWindow().getDecorView(), "VER ANÚNCIO").performClick();
        settle();
        assertEquals("Falha ao carregar anúncio.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.loginButton.isEnabled());
        assertFalse(activity.buttonTwo.isShowing());
        assertNull(activity.adView);
    }

    /**
     * Depth-first search that returns the first TextView, which includes buttons, whose text
     * matches exactly, or null. A null result makes the caller's performClick throw.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
