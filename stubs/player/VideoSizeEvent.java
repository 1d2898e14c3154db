// AUTO-STUB Stand-in for player.VideoSizeEvent.
package player;

public class VideoSizeEvent {
    public VideoSizeEvent(Object a0) {
    }
}
