/*
 * Builds the context a view should inflate with. It reads the overlay resource from the view's
 * attributes and default style, and wraps the incoming context in a ThemeWrapperContext for it. It
 * then re-applies the view's own theme attribute on top, so that theme's values override the
 * overlay's.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import com.selrotra.br.R;

import wrapper.ThemeWrapperContext;

public abstract class ThemeUtils {
    public static final int[] THEME_ATTRS = {
            android.R.attr.theme,
            R.attr.theme
    };

    public static final int[] OVERLAY_ATTRS = {
            R.attr.materialThemeOverlay
    };

    // Wraps the context in the theme overlay named by the attributes, unless it already carries that overlay
    public static Context createThemedContext(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {

        final TypedArray overlayAttr =
                context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // A zero id means no overlay is set, and the context is returned unchanged.
        final int themeOverlay = overlayAttr.getResourceId(0, 0);
        overlayAttr.recycle();

        // Comparing the wrapper's resource stops nested views from stacking the same overlay
        // twice.
        final boolean alreadyThemed =
                (context instanceof ThemeWrapperContext)
                        && (((ThemeWrapperContext) context).themeResource == themeOverlay);

        if (themeOverlay != 0 && !alreadyThemed) {
            ThemeWrapperContext themedContext = new ThemeWrapperContext(context, themeOverlay);

            final TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int appTheme = ta.getResourceId(0, 0);
            final int fallbackTheme = ta.getResourceId(1, 0);
            ta.recycle();

            // The platform theme attribute wins; the app attribute is used only when the first is
            // unset.
            if (appTheme == 0) {
                appTheme = fallbackTheme;
            }
            if (appTheme != 0) {
                themedContext.getTheme().applyStyle(appTheme, true);
            }
            return themedContext;
        }

        return context;
    }
}
