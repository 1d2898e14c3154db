// Stand-in for analytics.AnalyticsCollector, part of media3's analytics internals
// (media3-exoplayer): just the members the code names.
package analytics;

public class AnalyticsCollector {
    public Object readingEventTime() {
        return null;
    }

    public EventTime mediaPeriodQueue;

    public EventTime eventTimeFor(Object a0) {
        return null;
    }

    public Object send(Object a0, int a1, Object a2) {
        return null;
    }
}
