// AUTO-STUB Stand-in for the type of LegacyStub.controllerCallback.
package playback;

public class LegacyStubControllerCallback {
    public Object onPlayerChanged(int a0, Object a1) {
        return null;
    }
}
