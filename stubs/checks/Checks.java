// AUTO-STUB Stand-in for checks.Checks.
package checks;

public class Checks {
    public static Object checkNotNull(Object a0) {
        return null;
    }
}
