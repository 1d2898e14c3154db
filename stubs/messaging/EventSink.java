// Stand-in for AnalyticsConnector.AnalyticsConnectorListener (firebase-analytics-connector).
package messaging;

public interface EventSink {
    void publish(String name);
}
