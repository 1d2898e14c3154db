// Stand-in for the constant suppliers given to media3's ExoPlayer.Builder (invented name in the
// decompiled code): kind 1 a TrackSelector, 2 a MediaSource.Factory, 3 a RenderersFactory.
package source;

import com.google.common.base.Supplier;

public class ComponentProvider implements Supplier<Object> {
    public final int kind;
    public final Object value;

    public ComponentProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
