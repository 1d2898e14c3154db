// Stand-in for recyclerview's ViewBoundsCheck.Callback (recyclerview).
package layout;

import android.view.View;

public interface LayoutAccessor {

    int getChildCount();

    View getChildAt(int index);

    int getFreeSpace();

    int getLeftOffset(View view);

    int getRightOffset(View view);
}
