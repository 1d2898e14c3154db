// Stand-in for media3's MediaItem.DrmConfiguration.Builder (invented name in the decompiled code).
package media;

public class DrmBuilder extends DrmConfigurationBuilder {
}
