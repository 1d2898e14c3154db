// Stand-in for media3's MediaItem.ClippingConfiguration.Builder (invented name in the decompiled code):
// a part of a media item that the callers leave at its default, as media3 does.
package media;

public class ContainerSupport {
}
