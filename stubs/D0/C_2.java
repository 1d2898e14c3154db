// Stand-in for media3's MediaCodecUtil (media3-exoplayer; shrunk name C_2).
package D0;

public final class C_2 {

    public static String b(n0.q_2 format) {
        return null;
    }
}
