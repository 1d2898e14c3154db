// Stand-in for Firebase Messaging's proxy-notification options.
package notifications;

public class NotificationOptions {
}
