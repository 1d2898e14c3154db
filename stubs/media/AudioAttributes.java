// Stand-in for media3's AudioAttributes (invented name in the decompiled code).
package media;

public class AudioAttributes extends AudioAttributesConfig {
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        super(contentType, flags, usage, allowedCapturePolicy, spatializationBehavior);
    }
}
