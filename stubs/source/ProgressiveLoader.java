// Stand-in for media3's ProgressiveMediaPeriod (media3-exoplayer) as its seek-map step reads it.
package source;

import seek.SeekMap;

public class ProgressiveLoader {
    public SeekMap seekMap;
    public Object metadataHeaders;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public boolean prepared;
    public Listener listener;

    /**
     * Does nothing in this stub; media3's version builds the track groups and reports that
     * preparation finished.
     */
    public void maybeFinishPrepare() {
    }

    /** media3's ProgressiveMediaPeriod.Listener. */
    public static class Listener {

        public void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive) {
        }
    }
}
