// Stand-in for media3's DefaultRenderersFactory (invented name in the decompiled code).
package engine;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;

public class RendererFactory extends DefaultRenderersFactory {
    public RendererFactory(Context context) {
        super(context);
    }
}
