// Stand-in for media3's DefaultTrackSelector.Parameters, built from a builder (invented name in the
// decompiled code).
package trackselection;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class TextTrackUpdate {
    public final DefaultTrackSelector.Parameters parameters;

    public TextTrackUpdate(TextTrackParameters builder) {
        this.parameters = builder.build();
    }
}
