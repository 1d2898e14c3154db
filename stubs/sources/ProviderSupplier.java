// Stand-in for the constant suppliers given to media3's ExoPlayer.Builder (invented name in the
// decompiled code).
package sources;

import source.ComponentProvider;

public class ProviderSupplier extends ComponentProvider {
    public ProviderSupplier(int kind, Object value) {
        super(kind, value);
    }
}
