// AUTO-STUB Stand-in for app.events.NetworkMonitor.
package app.events;

public class NetworkMonitor {
    public NetworkMonitor(Object a0, int a1) {
    }

    public Object initialize() {
        return null;
    }
}
