/*
 * Immutable record that pairs a track index and a start and end offset with the TrackSource they
 * belong to; every field is final and set only in the constructor.
 */
package app.playback2;

import sources.TrackSource;

public final class QueueEntry {
    public final int trackIndex;
    public final int startOffset;
    public final int endOffset;
    public final TrackSource source;

    public QueueEntry(int trackIndex, int startOffset, int endOffset, TrackSource source) {
        this.trackIndex = trackIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.source = source;
    }
}
