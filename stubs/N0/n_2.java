// Stand-in for media3-exoplayer's DefaultTrackSelector.TrackInfo.Factory (shrunk name).
package N0;

public interface n_2 {
    B5.f0_2 j(int rendererIndex, n0.i0_2 group, int[] formatSupports);
}
