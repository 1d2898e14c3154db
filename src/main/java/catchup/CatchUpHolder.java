// A merged lambda class of the decompiled code (invented name): kind 7 is the live player's cast
// session listener, which loads the playing stream into the cast player when a session starts or
// resumes; kind 23 is given to the ad requests (sign-in, single stream, Glossy, banners).
package catchup;

import com.selrotra.br.activity.player.PlayerLiveActivity;

import cast.CastSession;
import cast.Session;
import cast.SessionListener;

/**
 * Only onSessionStarted and onSessionResumed act, and every other session event is ignored. Both
 * cast target to PlayerLiveActivity and the session to CastSession, then call prepareStream,
 * whatever the kind.
 */
public class CatchUpHolder implements SessionListener {
    public final int kind;
    public final Object target;

    public CatchUpHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CatchUpHolder(int kind) {
        this(kind, null);
    }

    @Override
    public void onSessionStarting(Session session) {
    }

    @Override
    public void onSessionStarted(Session session, String sessionId) {
        // The session must be a CastSession; any other Session type throws ClassCastException
        // here.
        PlayerLiveActivity.prepareStream((PlayerLiveActivity) target, (CastSession) session);
    }

    @Override
    public void onSessionStartFailed(Session session, int error) {
    }

    @Override
    public void onSessionEnding(Session session) {
    }

    @Override
    public void onSessionEnded(Session session, int error) {
    }

    @Override
    public void onSessionResuming(Session session, String sessionId) {
    }

    @Override
    public void onSessionResumed(Session session, boolean wasSuspended) {
        // A resumed session is handled like a new one, so the cast player receives the stream
        // again; wasSuspended is not consulted.
        PlayerLiveActivity.prepareStream((PlayerLiveActivity) target, (CastSession) session);
    }

    @Override
    public void onSessionResumeFailed(Session session, int error) {
    }

    @Override
    public void onSessionSuspended(Session session, int reason) {
    }
}
