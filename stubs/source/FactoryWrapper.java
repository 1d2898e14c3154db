// Stand-in for the constant suppliers given to media3's ExoPlayer.Builder (invented name in the
// decompiled code).
package source;

public class FactoryWrapper extends ComponentProvider {
    public FactoryWrapper(int kind, Object value) {
        super(kind, value);
    }
}
