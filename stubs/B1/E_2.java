// Stand-in for a media3-session internal (shrunk name E_2): MediaSessionImpl.RemoteControllerTask.
package B1;

import android.os.RemoteException;

public interface E_2 {

    void h(r_2 callback, int sequenceNumber) throws RemoteException;
}
