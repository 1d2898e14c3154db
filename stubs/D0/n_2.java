// Stand-in for media3-exoplayer's MediaCodecInfo (shrunk name): b the MIME type, c isFormatSupported.
package D0;

public class n_2 {
    public String b;

    public boolean c(n0.q_2 format, boolean isInitial) {
        return false;
    }
}
