// Stand-in for checks.KotlinUtils, part of a library's checks: just the members the code names.
package checks;

public class KotlinUtils {
    public static Object checkNotNull(Object a0, String a1) {
        return null;
    }
}
