// Stand-in for media3's Assertions (invented name in the decompiled code); check is checkState under
// another name.
package common;

public class Assertions {
    public static void checkState(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static void check(boolean expression) {
        checkState(expression);
    }
}
