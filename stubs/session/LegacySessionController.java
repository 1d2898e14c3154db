// Stand-in for androidx.media2's MediaControllerImplLegacy.
package session;

import android.content.Context;

/**
 * Only stores context and token; media2's controller also connects to the session.
 */
public class LegacySessionController {
    public final Context context;
    public final SessionToken token;

    public LegacySessionController(Context context, SessionToken token) {
        this.context = context;
        this.token = token;
    }
}
