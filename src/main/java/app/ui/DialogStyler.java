/*
 * Static helpers for dialogs and lists: three calls that behave alike set a dialog window's
 * background drawable, throwing NullPointerException when the dialog has no window, and three
 * others install a new DefaultItemAnimator on a RecyclerView.
 */
package app.ui;

import android.app.Dialog;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public abstract class DialogStyler {
    /**
     * Subtracts f2, multiplies by f3, then adds f4; with f=5, f2=1, f3=2 and f4=3 the result is
     * (5-1)*2+3 = 11.
     */
    public static float mapRange(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static void setBackgroundResource(Dialog dialog, int resId) {
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(resId);
    }

    public static void setBackground(Dialog dialog, int resId) {
        setBackgroundResource(dialog, resId);
    }

    public static void applyBackgroundRes(Dialog dialog, int resId) {
        setBackgroundResource(dialog, resId);
    }

    public static void applyItemAnimator(final RecyclerView rv) {
        DefaultItemAnimator animator = new DefaultItemAnimator();
        rv.setItemAnimator(animator);
    }

    public static void style(RecyclerView rv) {
        applyItemAnimator(rv);
    }

    public static void styleRecyclerView(RecyclerView rv) {
        applyItemAnimator(rv);
    }
}
