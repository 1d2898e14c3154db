// Stand-in for media3-session's MediaSessionImpl.PlayerListener.
package playback;

import androidx.media3.common.Player;

import app.playback.SessionImpl;

/**
 * No callback is overridden, so player events go nowhere, whereas media3's listener passes them on
 * to connected controllers.
 */
public class SessionPlayerListener implements Player.Listener {
    public final SessionImpl session;
    public final PlayerWrapper player;

    public SessionPlayerListener(SessionImpl session, PlayerWrapper player) {
        this.session = session;
        this.player = player;
    }
}
