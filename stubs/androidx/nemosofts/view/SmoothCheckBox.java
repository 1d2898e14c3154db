// Stands in for the app maker's view library (androidx.nemosofts.view.SmoothCheckBox): a plain
// CheckBox; f(box, view) is its click handler, which flips the check.
package androidx.nemosofts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

public class SmoothCheckBox extends CheckBox {
    public SmoothCheckBox(Context context) {
        super(context);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void f(SmoothCheckBox box, View view) {
        box.toggle();
    }
}
