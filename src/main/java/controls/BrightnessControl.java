/*
 * Stores one final activity reference, fixed at construction, so the gesture code can reach that
 * activity's window.
 */
package controls;

import android.app.Activity;

/**
 * The players' brightness gesture helper, kept by CustomPlayerView; it holds the activity whose
 * window brightness it changes.
 */
public final class BrightnessControl {
    public final Activity activity;

    public BrightnessControl(Activity activity) {
        this.activity = activity;
    }
}
