// Stand-in for analytics.SimpleEvent, part of media3's analytics internals (media3-exoplayer): just
// the members the code names.
package analytics;

public class SimpleEvent {
    public SimpleEvent(int a0) {
    }
}
