// Stand-in for media3-session's MediaSession.MediaItemsWithStartPosition.
package app.playback;

import androidx.media3.common.MediaItem;

import java.util.List;

/**
 * Fields here are mutable and unset, unlike media3, whose constructor sets final fields.
 */
public class ResumptionItems {
    public List<MediaItem> mediaItems;
    public int startIndex;
    public long startPositionMs;
}
