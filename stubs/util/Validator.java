// Stand-in for media3's Assertions (media3-common), handing on to it.
package util;

import androidx.media3.common.util.Assertions;

public final class Validator {

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static Object checkValid(Object value) {
        return value;
    }
}
