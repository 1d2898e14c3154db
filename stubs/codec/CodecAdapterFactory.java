// Stand-in for media3's MediaCodecAdapter.Factory (media3-exoplayer).
package codec;

import java.io.IOException;

public interface CodecAdapterFactory {

    CodecAdapter createAdapter(AdapterConfig config) throws IOException;
}
