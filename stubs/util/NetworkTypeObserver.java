// Stand-in for util.NetworkTypeObserver, part of media3's util internals: just the members the code
// names.
package util;

public class NetworkTypeObserver {
    public int getNetworkType() {
        return 0;
    }
}
