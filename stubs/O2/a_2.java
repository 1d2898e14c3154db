// Stand-in for a library helper (shrunk name a_2) that shows or hides the system bars with the player controls.
package O2;

import android.content.Context;
import android.view.View;

public final class a_2 {

    public static void W(Context context, View view, boolean visible) {
    }
}
