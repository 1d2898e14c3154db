// Stand-in for Guava's ImmutableList (guava; shrunk name L).
package B5;

public class L {

    public static I_2 x() {
        return new I_2();
    }
}
