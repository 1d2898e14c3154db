/*
 * Rebuilds a Resources object from another's assets, display metrics and configuration, adding no
 * overrides, so its lookups match the source's.
 */
package controls;

import android.content.res.Resources;

/**
 * The Resources the players hand to their controller views by reflection: the activity's own
 * resources.
 */
public final class TimeBarResources extends Resources {

    public TimeBarResources(Resources resources) {
        super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    }
}
