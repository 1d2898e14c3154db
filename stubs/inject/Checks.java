// Stand-in for Dagger's Preconditions (dagger).
package inject;

public final class Checks {

    public static Object checkNotNull(Object value) {
        if (value == null) {
            // Dagger's checkNotNull throws with no message; this message is the one its
            // checkNotNullFromProvides gives.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
