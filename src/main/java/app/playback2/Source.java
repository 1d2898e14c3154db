package app.playback2;

public interface Source {
    media.Format getFormat();
    boolean isSeekable();
    long getDurationUs();
    /**
     * Format is settable as well as readable, so getFormat may change between calls.
     */
    void setFormat(media.Format format);
}
