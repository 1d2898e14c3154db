// Stand-in for com.google.common.collect.ImmutableList (guava, as shaded into media3), shrunk name;
// x is builder.
package B5;

public abstract class L extends f0_2 {

    public static I_2 x() {
        return new I_2();
    }
}
