// Stand-in for util.Diagnostics, part of media3's util internals: just the members the code names.
package util;

public class Diagnostics {
    public static Object logError(String a0, String a1, Object a2) {
        return null;
    }

    /**
     * Always returns null and never throws, unlike media3's checkNotNull.
     */
    public static Object checkNotNull(Object a0, String a1) {
        return null;
    }

    public static Object logWarning(String a0, String a1, Object a2) {
        return null;
    }

    public static Object checkArgument(boolean a0) {
        return null;
    }

    public static Object checkState(boolean a0) {
        return null;
    }
}
