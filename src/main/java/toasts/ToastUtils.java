/*
 * Three static entry points that all build and show a Toast with the given text and duration.
 * showToast and showMessage delegate to show, so changing show changes all three.
 */
package toasts;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages for the user; show, showToast and showMessage are the names the screens use.
 */
public class ToastUtils {

    public static void show(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showToast(Context context, String message, int duration) {
        show(context, message, duration);
    }

    public static void showMessage(Context context, String message, int duration) {
        show(context, message, duration);
    }
}
