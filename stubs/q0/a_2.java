// Stand-in for media3's Assertions (R8 name q0.a_2): f = checkArgument, handed on to media3.
package q0;

import androidx.media3.common.util.Assertions;

public final class a_2 {
    public static void f(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
