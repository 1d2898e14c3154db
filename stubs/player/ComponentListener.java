// Stand-in for ExoPlayerImpl.ComponentListener (media3-exoplayer).
package player;

import app.playback2.PlaybackSession;

public class ComponentListener {
    public PlaybackSession player;
}
