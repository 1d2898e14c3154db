// Stand-in for analytics.EventTime, part of media3's analytics internals (media3-exoplayer): just
// the members the code names.
package analytics;

public class EventTime {
    public Object readingPeriod;
}
