// Stand-in for app.events.NetworkMonitor, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class NetworkMonitor {
    public NetworkMonitor(Object a0, int a1) {
    }

    public Object initialize() {
        return null;
    }
}
