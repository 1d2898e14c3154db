// Stand-in for layout.LayoutManager, part of recyclerview's internals (recyclerview): just the
// members the code names.
package layout;

import android.view.View;

public class LayoutManager {
    public int count() {
        return 0;
    }

    public int width;

    public int getPaddingEnd() {
        return 0;
    }

    /**
     * This always gives null; RecyclerView.LayoutManager gives the attached child at that index.
     */
    public View getChildAt(int a0) {
        return null;
    }
}
