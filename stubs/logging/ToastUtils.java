// AUTO-STUB Stand-in for logging.ToastUtils.
package logging;

public class ToastUtils {
    public static Object logDebug(String a0) {
        return null;
    }
}
