// Stand-in for media3's SeekMap (media3-extractor).
package seek;

public class SeekMap {

    public long getDurationUs() {
        // Fixed 0 and false; media3's SeekMap is an interface.
        return 0;
    }

    public boolean isSeekable() {
        return false;
    }
}
