// Stand-in for media3's MediaItem.DrmConfiguration as the splash screen names it (invented name).
package items;

import media.DrmConfiguration;

public class DrmInitData extends DrmConfiguration {
}
