// Stand-in for media3's SynchronousMediaCodecAdapter.Factory (media3-exoplayer), kind picked by the int.
package misc;

import java.io.IOException;

import codec.AdapterConfig;
import codec.CodecAdapter;
import codec.CodecAdapterFactory;

public class VariantHandler implements CodecAdapterFactory {
    public final int kind;

    public VariantHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public CodecAdapter createAdapter(AdapterConfig config) throws IOException {
        // This always throws; media3's factory creates a MediaCodec adapter for the config.
        throw new IOException("MediaCodec adapters are media3's own here");
    }
}
