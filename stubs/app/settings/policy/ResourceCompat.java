// Stand-in for androidx.core's ResourcesCompat.getDrawable and play-services-tasks' Tasks.forResult/forException.
package app.settings.policy;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceCompat {

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static Object completedWith(Object result) {
        return result;
    }

    public static Object forException(Exception error) {
        return error;
    }

    /** The app's own part: the normal text colour of the screens (theme buttons not selected). */
    public static int getTextColor(Context context) {
        return context.getColor(com.selrotra.br.R.color.text_primary);
    }
}
