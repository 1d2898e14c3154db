// Stand-in for Firebase's AnalyticsConnector.AnalyticsConnectorHandle (measurement).
package analytics;

import java.util.Set;

public interface EventNamesListener {

    void registerEventNames(Set names);
}
