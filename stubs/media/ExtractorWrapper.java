// Stand-in for media3's MediaItem.ClippingProperties and, in the download player,
// MediaItem.LiveConfiguration (invented name in the decompiled code); a media item's default part,
// which media3 gets as its default.
package media;

public class ExtractorWrapper {
    public ExtractorWrapper(ContainerSupport builder) {
    }

    public ExtractorWrapper(ExtractorProvider builder) {
    }
}
