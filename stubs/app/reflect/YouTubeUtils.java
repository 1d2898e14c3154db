// Stand-in for com.google.common.primitives.Ints (guava) under the name MetadataEntry uses (an
// R8-merged helper class); hands on to the real Ints. setItems is media3-session's
// MediaUtils.setMediaItemsWithStartIndexAndPosition.
package app.reflect;

import androidx.media3.common.Player;

import app.playback.ResumptionItems;

import com.google.common.primitives.Ints;

public final class YouTubeUtils {

    public static int readInt(byte[] bytes) {
        return Ints.fromByteArray(bytes);
    }

    public static void setItems(Player player, ResumptionItems items) {
        // Unlike media3, there is no position reset when startIndex is C.INDEX_UNSET.
        player.setMediaItems(items.mediaItems, items.startIndex, items.startPositionMs);
    }
}
