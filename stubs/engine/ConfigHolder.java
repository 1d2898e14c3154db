// Stand-in for media3's DefaultRenderersFactory (invented name in the decompiled code).
package engine;

import android.content.Context;

public class ConfigHolder extends RendererFactory {
    public ConfigHolder(Context context) {
        super(context);
    }
}
