// Stand-in for a merged lambda class of the decompiled code (invented name): kind 13 is media3's
// DefaultLoadErrorHandlingPolicy, kind 2 the default MediaSession.Callback (all its methods are
// media3's defaults).
package retry;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.session.MediaSession;

public class RetryPolicy extends DefaultLoadErrorHandlingPolicy implements MediaSession.Callback {
    public final int kind;

    public RetryPolicy(int kind) {
        this.kind = kind;
    }
}
