// Stand-in for media3's DefaultTrackSelector.Parameters, built from a builder (invented name in the
// decompiled code).
package track;

import trackselection.TextTrackParameters;
import trackselection.TextTrackUpdate;

public class TrackParametersUpdate extends TextTrackUpdate {
    public TrackParametersUpdate(TextTrackParameters builder) {
        super(builder);
    }
}
