// AUTO-STUB Stand-in for analytics.AnalyticsCollector.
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
