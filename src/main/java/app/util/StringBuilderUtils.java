/*
 * Two unrelated static helpers: inflate builds a view from a layout, and appendAll concatenates
 * strings into a caller's builder.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small helpers: inflating a list row and joining text.
 */
public final class StringBuilderUtils {

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        // The context comes from parent, but the view joins root only when attachToRoot is true;
        // parent itself never receives it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * Appends every part to builder and returns the whole text.
     */
    public static String appendAll(StringBuilder builder, String... parts) {
        // The builder keeps any text it already held, so the result is that text plus the parts; a
        // null part appends "null".
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
