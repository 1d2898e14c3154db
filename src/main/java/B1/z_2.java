/*
 * Holds a P0_2, two flags and a session, and forwards them to the callback's i together with the
 * session's c value.
 */
package B1;

import android.os.RemoteException;

public final class z_2 implements E_2 {

    /** Captured payload that the wrapped {@code r_2} dispatch expects. */
    public final P0_2 B;

    public final boolean C;

    public final boolean D;

    public final s_2 E;

    public z_2(P0_2 tabId, boolean navOptions, boolean session, s_2 screenDepth) {
        B = tabId;
        C = navOptions;
        D = session;
        E = screenDepth;
    }

    @Override
    public final void h(r_2 callbackRef, int index) throws RemoteException {
        // E.c is read when h runs, not when the object is built.
        int screenDepthMs = E.c;
        callbackRef.i(index, B, C, D, screenDepthMs);
    }
}
