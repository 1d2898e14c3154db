// AUTO-STUB Stand-in for layout.LayoutManager.
package layout;

import android.view.View;

public class LayoutManager {
    public static int count() {
        return 0;
    }

    public int width;

    public int getPaddingEnd() {
        return 0;
    }

    public static View getChildAt(int a0) {
        return null;
    }
}
