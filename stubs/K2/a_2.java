// Stand-in for a library constant holder (shrunk name a_2; library unknown).
package K2;

public final class a_2 {
    public static int B;
}
