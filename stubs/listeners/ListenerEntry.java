// Stand-in for a Firebase analytics-connector listener entry (measurement).
package listeners;

import java.util.HashSet;

public class ListenerEntry {
    public final HashSet<String> eventNames = new HashSet<>();
}
