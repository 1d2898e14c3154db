// Stand-in for a media3 frame (media3).
package media;

public class Frame {
}
