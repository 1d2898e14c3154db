// Stand-in for play-services-base's parcel helper constants (shrunk name b_2).
package K4;

public final class b_2 {
    public static int a;
}
