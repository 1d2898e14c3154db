// Stand-in for a media3-session internal (shrunk name r_2): MediaSession.ControllerCb.
package B1;

import android.os.RemoteException;

public class r_2 {

    public void j(int sequenceNumber, n0.U_2 commands) throws RemoteException {
    }

    public void i(int sequenceNumber, P0_2 playerInfo, boolean excludeTimeline, boolean excludeTracks, int controllerInterfaceVersion) throws RemoteException {
    }
}
