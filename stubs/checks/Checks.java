// Stand-in for checks.Checks, part of a library's checks: just the members the code names.
package checks;

public class Checks {
    public static Object checkNotNull(Object a0) {
        return null;
    }
}
