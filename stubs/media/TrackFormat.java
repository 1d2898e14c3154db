// Stand-in for media3's Format (media3-common) as the inlined code reads it.
package media;

public class TrackFormat {
    public String mimeType;
}
