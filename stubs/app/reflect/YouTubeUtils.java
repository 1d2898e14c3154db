// Stand-in for com.google.common.primitives.Ints (guava) under the name MetadataEntry uses (an
// R8-merged helper class); hands on to the real Ints.
package app.reflect;

import com.google.common.primitives.Ints;

public final class YouTubeUtils {

    public static int readInt(byte[] bytes) {
        return Ints.fromByteArray(bytes);
    }
}
