// Stand-in for media3's AudioAttributes (invented name in the decompiled code, which calls its
// private constructor with content type, flags, usage, capture policy and spatialization behavior).
package media;

import androidx.media3.common.AudioAttributes;

public class AudioAttributesConfig {
    private final AudioAttributes audioAttributes;

    public AudioAttributesConfig(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.audioAttributes = new AudioAttributes.Builder()
                .setContentType(contentType)
                .setFlags(flags)
                .setUsage(usage)
                .setAllowedCapturePolicy(allowedCapturePolicy)
                .setSpatializationBehavior(spatializationBehavior)
                .build();
    }

    public AudioAttributes toAudioAttributes() {
        return audioAttributes;
    }
}
