// Stand-in for media3's PlaybackException (obfuscated name in the decompiled code); a() is
// getErrorCodeName().
package n0;

import androidx.media3.common.PlaybackException;

public class Q_2 extends PlaybackException {
    public Q_2(PlaybackException error) {
        // The copy keeps only message, cause and error code, so its timestamp is taken anew and
        // its extras are empty, unlike the wrapped error's.
        super(error.getMessage(), error.getCause(), error.errorCode);
    }

    public String a() {
        return getErrorCodeName();
    }
}
