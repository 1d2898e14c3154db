// Stand-in for media3's NetworkTypeObserver (media3-common): its listeners and handler.
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.util.NetworkTypeObserver;

import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectivityMonitor {
    private static ConnectivityMonitor instance;
    public final NetworkTypeObserver observer;
    /**
     * Adding here never registers with the observer, unlike media3's register, which brings
     * network-type callbacks.
     */
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public final Object handler = new Handler(Looper.getMainLooper());

    public ConnectivityMonitor(Context context) {
        observer = NetworkTypeObserver.getInstance(context);
    }

    public static synchronized ConnectivityMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new ConnectivityMonitor(context);
        }
        return instance;
    }

    public int getNetworkType() {
        return observer.getNetworkType();
    }
}
