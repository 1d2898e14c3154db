// Stand-in for androidx.media3.exoplayer.audio.MediaCodecAudioRenderer (media3), as the holder of the
// event dispatcher its audio-sink listener reports to.
package audio;

import com.google.android.gms.internal.measurement.M1_2;

public class AudioRenderer {
    public M1_2 eventDispatcher;
}
