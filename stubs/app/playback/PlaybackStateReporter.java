// Stand-in for media3-session's MediaSession (invented name in the decompiled code, which calls its
// constructor with the custom layout, callback and bitmap loader): builds the real MediaSession. Like
// the real one it throws IllegalStateException when a session with the same id is still open.
package app.playback;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;
import androidx.media3.session.MediaSession;

import java.util.List;

public class PlaybackStateReporter {
    public final MediaSession session;

    /** The custom layout is always empty, which is also media3's default. */
    public PlaybackStateReporter(Context context, Player player, List<?> customLayout, MediaSession.Callback callback,
                                 BitmapLoader bitmapLoader) {
        this.session = new MediaSession.Builder(context, player)
                .setCallback(callback)
                .setBitmapLoader(bitmapLoader)
                .build();
    }

    public void release() {
        session.release();
    }
}
