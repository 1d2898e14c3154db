// Stand-in for media3's PlaybackParameters (media3-common): speed and its per-millisecond scale.
package app.media;

public class PlaybackSpeed {
    public final float speed;
    public final int scaledUsPerMs;

    public PlaybackSpeed(float speed) {
        this.speed = speed;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }
}
