// Stand-in for media3-exoplayer's MediaCodecUtil (shrunk name); b is getAlternativeCodecMimeType.
package D0;

public class C_2 {

    public static String b(n0.q_2 format) {
        return null;
    }
}
