// AUTO-STUB Stand-in for playback.LegacyStub.
package playback;

import compat.SessionCompat;

public class LegacyStub {
    public LegacyStubControllerCallback controllerCallback;

    public SessionCompat sessionCompat;
}
