// Stand-in for androidx.media3.exoplayer.dash.manifest.RangedUri (media3, final there).
package ranges;

public class SegmentRange {
}
