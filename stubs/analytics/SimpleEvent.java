// AUTO-STUB Stand-in for analytics.SimpleEvent.
package analytics;

public class SimpleEvent {
    public SimpleEvent(int a0) {
    }
}
