// Stand-in for media3's DefaultTrackSelector TrackInfo.Factory (media3-exoplayer; shrunk name n_2).
package N0;

public interface n_2 {

    B5.f0_2 j(int rendererIndex, n0.i0_2 group, int[] formatSupports);
}
