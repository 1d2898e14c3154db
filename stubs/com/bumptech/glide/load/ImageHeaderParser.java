// Stand-in for Glide's ImageHeaderParser (glide).
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;

import pool.ByteArrayPool;

public interface ImageHeaderParser {

    ImageType getType(InputStream is) throws IOException;

    int getOrientation(InputStream is, ByteArrayPool byteArrayPool) throws IOException;

    enum ImageType {
        GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN
    }
}
