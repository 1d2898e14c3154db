// Stand-in for media3-session's MediaSessionImpl internals.
package app.playback;

import android.os.Handler;

import androidx.media3.common.Player;

public class SessionImpl {
    public Player player;
    public Handler handler;

    public void handlePlayRequest(ControllerRecord controller) {
    }
}
