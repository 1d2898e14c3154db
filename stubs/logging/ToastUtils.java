// Stand-in for logging.ToastUtils, part of Firebase In-App Messaging's logger: just the members the
// code names.
package logging;

public class ToastUtils {
    public static Object logDebug(String a0) {
        return null;
    }
}
