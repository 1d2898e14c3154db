// Stand-in for androidx.appcompat's ContextThemeWrapper (appcompat), which keeps its theme resource.
package wrapper;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class ThemeWrapperContext extends ContextThemeWrapper {
    public final int themeResource;

    public ThemeWrapperContext(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
