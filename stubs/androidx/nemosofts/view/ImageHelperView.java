// Stands in for the app maker's view library (androidx.nemosofts.view.ImageHelperView): a plain
// ImageView.
package androidx.nemosofts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageHelperView extends ImageView {
    public ImageHelperView(Context context) {
        super(context);
    }

    public ImageHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageHelperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
