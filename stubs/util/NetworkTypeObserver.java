// AUTO-STUB Stand-in for util.NetworkTypeObserver.
package util;

public class NetworkTypeObserver {
    public int getNetworkType() {
        return 0;
    }
}
