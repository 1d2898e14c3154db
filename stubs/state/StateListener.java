// Stand-in for media3-session's default MediaSession.Callback (invented name in the decompiled code;
// the kind is always 2); all its methods are media3's defaults.
package state;

import androidx.media3.session.MediaSession;

public class StateListener implements MediaSession.Callback {
    public final int kind;

    public StateListener(int kind) {
        this.kind = kind;
    }
}
