package app.ui;

import android.app.Dialog;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public abstract class DialogStyler {
    /**
     * Computes (f - f2) * f3 + f4. For example, (5, 2, 3, 1) gives 10.
     */
    public static float mapRange(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    public static void setBackgroundResource(Dialog dialog, int resId) {
        Window window = dialog.getWindow();
        // Throws NullPointerException for a dialog without a window.
        Objects.requireNonNull(window);
        window.setBackgroundDrawableResource(resId);
    }

    public static void applyItemAnimator(final RecyclerView rv) {
        V1.i_2 animator = new V1.i_2();
        rv.setItemAnimator(animator);
    }
}
