// Stand-in for the YouTube player library's web player (ClickDispatcher kind 19): commands go to a
// player that does not exist here, so they are dropped.
package playback;

import media.MediaController;

public class PlaybackController extends MediaController {
    public Object session;

    public void sendCommand(Object session, String command) {
    }
}
