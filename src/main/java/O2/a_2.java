/*
 * Switches the activity window's system bars with the player controls: visible controls get only
 * the stable-layout flag, while hidden controls hand the window to AppUtils.applyWindowStyle.
 */
package O2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import utils.AppUtils;

/**
 * The players' system bars follow their controls (B1.x_2): shown with the controls, hidden with
 * them so the video fills the screen.
 */
public final class a_2 {

    /**
     * context must be an Activity; both branches cast it, so any other Context throws
     * ClassCastException.
     */
    public static void W(Context context, View playerView, boolean controlsVisible) {
        if (controlsVisible) {
            ((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            AppUtils.applyWindowStyle(((Activity) context).getWindow());
        }
    }
}
