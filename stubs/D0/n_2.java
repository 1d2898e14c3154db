// Stand-in for media3's MediaCodecInfo (media3-exoplayer; shrunk name n_2).
package D0;

public class n_2 {
    public String b;

    public boolean c(n0.q_2 format, boolean checkPerformance) {
        return false;
    }
}
