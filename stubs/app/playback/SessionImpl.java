// Stand-in for media3-session's MediaSessionImpl internals.
package app.playback;

import android.os.Handler;

import androidx.media3.common.Player;

import playback.LegacyStub;

public class SessionImpl {
    public Player player;
    public Handler handler;
    public LegacyStub legacyStub;
    public Object playerListener;
    public Object availableCommands;

    public void handlePlayRequest(ControllerRecord controller) {
    }

    public Object buildResult() {
        return null;
    }

    public void onPlayerInfoChanged(Object playerInfo) {
    }
}
