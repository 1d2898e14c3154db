// Stand-in for media3's DefaultLoadErrorHandlingPolicy (invented name in the decompiled code; the kind
// is always 13).
package policy;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

public class LoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {
    public final int kind;

    public LoadErrorPolicy(int kind) {
        this.kind = kind;
    }
}
