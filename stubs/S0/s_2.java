// Stand-in for androidx.media3.extractor.PositionHolder (media3), shrunk name.
package S0;

public final class s_2 {
    public long position;
}
