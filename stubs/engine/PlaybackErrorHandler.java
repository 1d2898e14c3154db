// Stand-in for the default MediaSource.Factory supplier of media3's ExoPlayer.Builder (invented name
// in the decompiled code).
package engine;

import android.content.Context;

import player.DefaultComponentSupplier;

public class PlaybackErrorHandler extends DefaultComponentSupplier {
    public PlaybackErrorHandler(Context context, int kind) {
        super(context, kind);
    }
}
