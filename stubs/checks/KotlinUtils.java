// AUTO-STUB Stand-in for checks.KotlinUtils.
package checks;

public class KotlinUtils {
    public static Object checkNotNull(Object a0, String a1) {
        return null;
    }
}
