// AUTO-STUB Stand-in for playback.ControllerStub.
package playback;

import com.google.android.gms.internal.ads.Mc;

public class ControllerStub {
    public Mc connections;
}
