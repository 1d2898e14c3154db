// Stand-in for Glide's ImageHeaderParser (glide) under a second name.
package parsers;

import com.bumptech.glide.load.ImageHeaderParser;

public interface ImageTypeParser extends ImageHeaderParser {
}
