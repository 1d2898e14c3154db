// Stands in for androidx.palette's Palette.Swatch; d is its RGB colour.
package M1;

public final class d_2 {
    public int d;
}
