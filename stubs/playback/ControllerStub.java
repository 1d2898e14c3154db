// Stand-in for playback.ControllerStub, part of media3-session's internals: just the members the
// code names.
package playback;

import com.google.android.gms.internal.ads.Mc;

public class ControllerStub {
    public Mc connections;
}
