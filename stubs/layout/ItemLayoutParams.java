// Stand-in for recyclerview's RecyclerView.LayoutParams (recyclerview) with its decor insets.
package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorRect = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
