// Stand-in for Firebase's AnalyticsConnectorImpl (measurement).
package analytics;

import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnector {
    public final ConcurrentHashMap<String, Object> listeners = new ConcurrentHashMap<>();
}
