// Stand-in for androidx.media2's MediaControllerImplBase (API 29+).
package session;

import android.content.Context;

/**
 * Only stores context and token; media2's controller also binds to the session.
 */
public class ModernSessionController {
    public final Context context;
    public final SessionToken token;

    public ModernSessionController(Context context, SessionToken token) {
        this.context = context;
        this.token = token;
    }
}
