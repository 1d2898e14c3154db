// Stand-in for media3's DefaultLoadErrorHandlingPolicy (invented name in the decompiled code).
package pool;

import policy.LoadErrorPolicy;

public class PoolHolder extends LoadErrorPolicy {
    public PoolHolder(int kind) {
        super(kind);
    }
}
