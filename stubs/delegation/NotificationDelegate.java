// Stand-in for Firebase Messaging's proxy-notification setup task.
package delegation;

import android.content.Context;

import notifications.NotificationOptions;

public class NotificationDelegate implements Runnable {
    public final Context context;
    public final boolean enabled;
    public final NotificationOptions options;

    public NotificationDelegate(Context context, boolean enabled, NotificationOptions options) {
        this.context = context;
        this.enabled = enabled;
        this.options = options;
    }

    /**
     * Does nothing here, unlike Firebase Messaging's setup task.
     */
    @Override
    public void run() {
    }
}
