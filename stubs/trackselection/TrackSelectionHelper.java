// Stand-in for media3's DefaultTrackSelector (invented name in the decompiled code); it holds the real
// DefaultTrackSelector that the player is built with.
package trackselection;

import android.content.Context;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class TrackSelectionHelper {
    public final DefaultTrackSelector selector;

    public TrackSelectionHelper(Context context) {
        this.selector = new DefaultTrackSelector(context);
    }

    public TextTrackParameters buildUponParameters() {
        return new TextTrackParameters(selector.getParameters());
    }

    public TextTrackParameters beginEdit() {
        return buildUponParameters();
    }

    public TextTrackParameters newBuilder() {
        return buildUponParameters();
    }

    public void setParameters(TextTrackUpdate update) {
        selector.setParameters(update.parameters);
    }

    public void commit(TextTrackUpdate update) {
        setParameters(update);
    }

    public void apply(TextTrackUpdate update) {
        setParameters(update);
    }
}
