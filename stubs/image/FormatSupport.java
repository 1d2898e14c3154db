// Stand-in for media3's BitmapFactoryImageDecoder.Factory format check (media3-exoplayer).
package image;

import media.TrackFormat;

public interface FormatSupport {

    int getImageFormatFlags(TrackFormat format);
}
