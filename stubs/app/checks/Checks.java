// Stand-in for gRPC's Preconditions use (Guava's Preconditions.checkState).
package app.checks;

import com.google.common.base.Preconditions;

public final class Checks {

    /**
     * Takes message first, unlike Guava's checkState.
     */
    public static void checkState(String message, boolean state) {
        Preconditions.checkState(state, message);
    }

    public static String checkNotEmpty(String string) {
        return androidx.media3.common.util.Assertions.checkNotEmpty(string);
    }
}
