// AUTO-STUB Stand-in for analytics.EventTime.
package analytics;

public class EventTime {
    public Object readingPeriod;
}
