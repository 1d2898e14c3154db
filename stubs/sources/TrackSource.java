// Stand-in for a media3 track sample source (media3).
package sources;

public class TrackSource {
}
