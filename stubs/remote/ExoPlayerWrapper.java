// Stand-in for media3-cast's CastPlayer (invented name in the decompiled code). There is no cast
// device here, so it plays nothing.
package remote;

import java.util.List;

import session.SessionManager;

public class ExoPlayerWrapper {
    public final SessionManager sessionManager;

    public ExoPlayerWrapper(SessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    public void setMediaItems(List<?> mediaItems) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
    }
}
