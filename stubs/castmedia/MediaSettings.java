// Stand-in for com.google.android.gms.cast.framework.media.CastMediaOptions
// (play-services-cast-framework), built through its full constructor; keeps the settings it is given.
package castmedia;

public class MediaSettings {
    public final String mediaIntentReceiverClassName;
    public final String expandedControllerActivityClassName;
    public final NotificationSettings notificationOptions;
    public final boolean disableRemoteControlNotification;
    public final boolean mediaSessionEnabled;

    public MediaSettings(String mediaIntentReceiverClassName, String expandedControllerActivityClassName,
            Object imagePicker, NotificationSettings notificationOptions,
            boolean disableRemoteControlNotification, boolean mediaSessionEnabled) {
        // Ignores imagePicker, which CastMediaOptions keeps and returns from getImagePicker.
        this.mediaIntentReceiverClassName = mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = expandedControllerActivityClassName;
        this.notificationOptions = notificationOptions;
        this.disableRemoteControlNotification = disableRemoteControlNotification;
        this.mediaSessionEnabled = mediaSessionEnabled;
    }
}
