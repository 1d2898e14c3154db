// Stand-in for media3's AudioAttributes (invented name in the decompiled code).
package media;

public class PlaybackAttributes extends AudioAttributesConfig {
    public PlaybackAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        super(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
    }
}
