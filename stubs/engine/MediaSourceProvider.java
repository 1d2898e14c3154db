// Stand-in for media3's DefaultRenderersFactory (invented name in the decompiled code).
package engine;

import android.content.Context;

public class MediaSourceProvider extends RendererFactory {
    public MediaSourceProvider(Context context) {
        super(context);
    }
}
