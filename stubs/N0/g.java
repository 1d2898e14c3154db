// Stand-in for media3-exoplayer's DefaultTrackSelector TrackInfo (shrunk name).
package N0;

public class g {

    public g(int rendererIndex, n0.i0_2 group, int trackIndex, j parameters, int formatSupport) {
    }
}
