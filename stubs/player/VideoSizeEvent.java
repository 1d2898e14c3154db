// Stand-in for player.VideoSizeEvent, part of media3 ExoPlayer's internals (media3-exoplayer): just
// the members the code names.
package player;

public class VideoSizeEvent {
    public VideoSizeEvent(Object a0) {
    }
}
