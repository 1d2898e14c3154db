// Stand-in for media3's MediaCodecUtil.ScoreProvider (media3-exoplayer; shrunk name B_2).
package D0;

public interface B_2 {

    int d(Object value);
}
