// Stand-in for media3's DefaultTrackSelector.Parameters, built from a builder (invented name in the
// decompiled code).
package trackselection;

public class TrackSelectionUpdate extends TextTrackUpdate {
    public TrackSelectionUpdate(TextTrackParameters builder) {
        super(builder);
    }
}
