// Stand-in for media3's DefaultTrackSelector.Parameters.Builder (invented name in the decompiled
// code). The ignored text selection flags appear under four field names; build() applies them all.
package trackselection;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public class TextTrackParameters {
    public final DefaultTrackSelector.Parameters.Builder builder;
    public int ignoredTextSelectionFlags;
    public int captionMode;
    public int roleFlags;
    public int mode;

    public TextTrackParameters(DefaultTrackSelector.Parameters parameters) {
        this.builder = parameters.buildUpon();
        this.ignoredTextSelectionFlags = parameters.ignoredTextSelectionFlags;
    }

    public TextTrackParameters setPreferredTextLanguage(String language) {
        builder.setPreferredTextLanguage(language);
        return this;
    }

    public TextTrackParameters setPreferredLanguage(String language) {
        return setPreferredTextLanguage(language);
    }

    public TextTrackParameters setLanguage(String language) {
        return setPreferredTextLanguage(language);
    }

    public DefaultTrackSelector.Parameters build() {
        // The four fields are OR'd, so a bit stays ignored while any field holds it: captionMode 2
        // and mode 1 give flags 3. Media3's setter just replaces the value.
        return builder.setIgnoredTextSelectionFlags(ignoredTextSelectionFlags | captionMode | roleFlags | mode).build();
    }
}
