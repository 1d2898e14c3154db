/*
 * Stateless static helpers that act on the views, window and decor view passed in.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

/**
 * View helpers of the player screens and the home screens.
 */
public final class ViewUtils {

    /**
     * Shows a short message over the player, such as the new resize mode.
     */
    public static void showOverlayText(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets both window dimensions to MATCH_PARENT, replacing any size set earlier.
     */
    public static void applyFullscreenLayout(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Shows the system bars while the player controls are visible and hides them otherwise.
     */
    public static void updateSystemUi(Activity activity, View playerView, boolean visible) {
        // The flags go on the window's decor view, and each call replaces all flags set before.
        View decor = activity.getWindow().getDecorView();
        if (visible) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            // IMMERSIVE_STICKY lets a swipe show the bars briefly without clearing the hidden
            // state; LAYOUT_STABLE in both branches keeps the layout from shifting as the bars
            // come and go.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Shows the views of the activity named in names (a layout has only some of them).
     */
    public static void setupViews(Activity activity, String[] names) {
        for (String name : names) {
            // Names are resolved at run time; getIdentifier returns 0 for an unknown name, which
            // is skipped, and an id absent from this layout gives a null view, which is also
            // skipped.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = id == 0 ? null : activity.findViewById(id);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
