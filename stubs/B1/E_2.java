// Stand-in for media3-session's MediaSession.RemoteControllerTask (shrunk name): a task run against one controller callback.
package B1;

import android.os.RemoteException;

public interface E_2 {
    void h(r_2 callback, int seq) throws RemoteException;
}
