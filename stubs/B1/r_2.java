// Stand-in for media3-session's MediaSession.ControllerCb (shrunk name): j onAvailableCommandsChangedFromPlayer,
// i onPlayerInfoChanged.
package B1;

import android.os.RemoteException;

public interface r_2 {
    void j(int seq, n0.U_2 commands) throws RemoteException;

    void i(int seq, P0_2 playerInfo, boolean excludeTimeline, boolean excludeTracks, int interfaceVersion) throws RemoteException;
}
