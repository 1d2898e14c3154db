// Stand-in for media3's MediaCodecAdapter.Configuration (media3-exoplayer).
package codec;

import media.TrackFormat;

public class AdapterConfig {
    public TrackFormat format;
}
