// Stand-in for media3's SeekMap.Unseekable (media3-extractor).
package seek;

/**
 * Lacks media3's start-position constructor; only the duration is kept.
 */
public class UnseekableSeekMap extends SeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
