/*
 * Contract for a source that exposes a readable and writable PlaybackSpeed format, whether it is
 * seekable, and its duration.
 */
package app.playback2;

public interface Source {
    app.media.PlaybackSpeed getFormat();
    boolean isSeekable();
    long getDurationUs();
    void setFormat(app.media.PlaybackSpeed format);
}
