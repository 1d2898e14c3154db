// Stand-in for playback.LegacyStub, part of media3-session's internals: just the members the code
// names.
package playback;

import compat.SessionCompat;

public class LegacyStub {
    public LegacyStubControllerCallback controllerCallback;

    public SessionCompat sessionCompat;
}
