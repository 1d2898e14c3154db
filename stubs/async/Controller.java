// Stand-in for media3's AsynchronousMediaCodecAdapter.Factory (media3-exoplayer).
package async;

import java.io.IOException;

import codec.AdapterConfig;
import codec.CodecAdapter;
import codec.CodecAdapterFactory;

public class Controller implements CodecAdapterFactory {
    public final int trackType;

    public Controller(int trackType) {
        this.trackType = trackType;
    }

    @Override
    public CodecAdapter createAdapter(AdapterConfig config) throws IOException {
        // Always throws, unlike media3's factory, which builds an asynchronous codec adapter.
        throw new IOException("MediaCodec adapters are media3's own here");
    }
}
