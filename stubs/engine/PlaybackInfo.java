// Stand-in for media3's DefaultRenderersFactory (invented name in the decompiled code).
package engine;

import android.content.Context;

public class PlaybackInfo extends RendererFactory {
    public PlaybackInfo(Context context) {
        super(context);
    }
}
