// Stands in for OneSignal's notification permission request (OneSignal.getNotifications()
// .requestPermission(fallbackToSettings, continuation)); no push service runs here, so the
// callback hears that nothing was granted.
package permission;

public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public void requestPermission(boolean fallbackToSettings, PermissionCallback callback) {
        // The answer comes at once, on the calling thread, before this returns and without any
        // prompt, unlike OneSignal, which answers after asking the user.
        callback.onResult(false);
    }
}
