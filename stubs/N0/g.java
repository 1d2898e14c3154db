// Stand-in for media3's DefaultTrackSelector track info (media3-exoplayer; shrunk name g).
package N0;

public class g {
    public final int rendererIndex;
    public final n0.i0_2 group;
    public final int trackIndex;
    public final j parameters;
    public final int formatSupport;

    public g(int rendererIndex, n0.i0_2 group, int trackIndex, j parameters, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
    }
}
