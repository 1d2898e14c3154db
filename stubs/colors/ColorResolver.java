// Stands in for androidx.core.content.ContextCompat.getColor under the names the app uses
// (getColor, resolve); the served androidx.core does the work.
package colors;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int resolve(Context context, int colorRes) {
        return getColor(context, colorRes);
    }
}
