// Stand-in for the constant suppliers given to media3's ExoPlayer.Builder (invented name in the
// decompiled code).
package factory;

import source.ComponentProvider;

public class FactoryProvider extends ComponentProvider {
    public FactoryProvider(int kind, Object value) {
        super(kind, value);
    }
}
