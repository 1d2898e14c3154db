// Stand-in for the YouTube player library's UI controller (ClickDispatcher kind 19): its player and
// the playback state it tracks.
package player;

import media.MediaController;

public class PlayerControlHolder {
    public MediaController controller;
    public final PlaybackState playbackState = new PlaybackState();

    public static class PlaybackState {
        public int state;
    }
}
