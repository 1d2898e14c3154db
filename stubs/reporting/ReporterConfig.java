// Stand-in for media3-session's default MediaSession.Callback (invented name in the decompiled code).
package reporting;

import state.StateListener;

public class ReporterConfig extends StateListener {
    public ReporterConfig(int kind) {
        super(kind);
    }
}
