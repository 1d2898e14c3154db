// Stand-in for media3-session's PlayerWrapper, a ForwardingPlayer (media3-common).
package playback;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

public class PlayerWrapper extends ForwardingPlayer {

    public PlayerWrapper(Player player) {
        super(player);
    }

    public Object createPlayerInfo() {
        return null;
    }
}
