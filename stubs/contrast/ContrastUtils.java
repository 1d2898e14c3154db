// Stand-in for androidx.core's ColorUtils (androidx.core), handing on to it.
package contrast;

import androidx.core.graphics.ColorUtils;

public final class ContrastUtils {

    public static double calculateContrast(int foreground, int background) {
        return ColorUtils.calculateContrast(foreground, background);
    }
}
