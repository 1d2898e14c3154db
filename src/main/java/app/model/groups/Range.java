/*
 * Holds two final long bounds, start and end; their order is never checked.
 */
package app.model.groups;

public final class Range {

    public final long start;
    public final long end;

    public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
