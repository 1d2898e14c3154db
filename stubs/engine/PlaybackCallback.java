// Stand-in for the default MediaSource.Factory supplier of media3's ExoPlayer.Builder (invented name
// in the decompiled code).
package engine;

import android.content.Context;

import player.DefaultComponentSupplier;

public class PlaybackCallback extends DefaultComponentSupplier {
    public PlaybackCallback(Context context, int kind) {
        super(context, kind);
    }
}
