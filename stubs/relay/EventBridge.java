// Stand-in for the analytics-connector holder of the registered listener
// (firebase-analytics-connector).
package relay;

public class EventBridge {
    public Object sink;
}
