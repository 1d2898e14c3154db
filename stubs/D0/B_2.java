// Stand-in for media3-exoplayer's MediaCodecUtil.ScoreProvider (shrunk name).
package D0;

public interface B_2 {
    int d(Object codecInfo);
}
