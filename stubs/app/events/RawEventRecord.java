// Stand-in for a play-services-measurement internal (Firebase Analytics): one raw_events row read back.
package app.events;

public final class RawEventRecord {
    public final long rowId;
    public final long metadataFingerprint;
    public final boolean realtime;
    public final long previousTimestamp;
    public final EventPayload event;

    public RawEventRecord(long rowId, long metadataFingerprint, boolean realtime, long previousTimestamp, EventPayload event) {
        this.rowId = rowId;
        this.metadataFingerprint = metadataFingerprint;
        this.realtime = realtime;
        this.previousTimestamp = previousTimestamp;
        this.event = event;
    }
}
