// Stand-in for media3-cast's CastPlayer (invented name in the decompiled code). There is no cast
// device here: it keeps the media items and the play state it is given, as media3 MediaItems.
package remote;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.MediaItem;

import session.SessionManager;

public class ExoPlayerWrapper {
    public final SessionManager sessionManager;
    public final List<MediaItem> mediaItems = new ArrayList<>();
    public boolean playWhenReady;

    public ExoPlayerWrapper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setMediaItems(List<?> mediaItems) {
        this.mediaItems.clear();
        for (Object item : mediaItems) {
            this.mediaItems.add(item instanceof media.MediaItem ? ((media.MediaItem) item).toMediaItem() : (MediaItem) item);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }
}
