/*
 * Static helpers with no state: getTextColor resolves text_primary through ContextCompat for the
 * given context, and the other methods pass their input through or ignore it.
 */
package app.settings.policy;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.selrotra.br.R;

/**
 * Resource helpers (a merged class: its other statics belong to library code).
 */
public final class ResourceCompat {

    /** The normal text colour of the screens, for buttons that are not selected. */
    public static int getTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.text_primary);
    }

    // Library statics: androidx.core's ResourcesCompat.getDrawable, play-services-tasks'
    // Tasks.forResult/forException and a library's error log.
    public static Drawable getDrawable(Context context, int id) {
        // Uses Context.getDrawable, which needs API 21 and throws Resources.NotFoundException for
        // an unknown id.
        return context.getDrawable(id);
    }

    public static Object completedWith(Object result) {
        return result;
    }

    /**
     * Returns the exception itself; no Task object is built here.
     */
    public static Object forException(Exception error) {
        return error;
    }

    public static void logError(Exception error) {
    }
}
