/*
 * Pairs a GroupItem with a long timestamp; both are final and set once.
 */
package app.model.groups;

public final class TimedEntry {
    public final long timestamp;
    public final GroupItem entry;

    public TimedEntry(long timestamp, GroupItem entry) {
        this.timestamp = timestamp;
        this.entry = entry;
    }
}
