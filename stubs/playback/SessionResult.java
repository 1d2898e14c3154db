// Stand-in for media3-session's SessionResult.
package playback;

import android.os.Bundle;

public class SessionResult {
    public final int resultCode;
    public final Bundle extras = Bundle.EMPTY;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
