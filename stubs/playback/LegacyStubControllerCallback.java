// Stand-in for the type of LegacyStub.controllerCallback: part of media3-session's internals; just
// the members the code names.
package playback;

public class LegacyStubControllerCallback {
    public Object onPlayerChanged(int a0, Object a1) throws android.os.RemoteException {
        return null;
    }
}
