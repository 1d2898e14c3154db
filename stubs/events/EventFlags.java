// Stand-in for media3-session's default MediaSession.Callback (invented name in the decompiled code).
package events;

import state.StateListener;

public class EventFlags extends StateListener {
    public EventFlags(int kind) {
        super(kind);
    }
}
