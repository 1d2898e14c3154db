/*
 * Runs one of three calls on the owner's target, chosen by which constructor built it; the action,
 * index, Uri, flag and extras arguments are not kept.
 */
package app.session2;

import android.net.Uri;
import android.os.Bundle;

public final class ActionRunnable implements Runnable {

    public final SessionCallback owner;
    public final int kind;

    public ActionRunnable(SessionCallback owner, String action, Bundle extras) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Kind 0 (action and extras) connects, kind 1 (extras only) disconnects, and kind 2
        // (index, Uri, flag, extras) reaches the default branch and disposes.
        switch (kind) {
            case 0:
                owner.target.connect();
                return;
            case 1:
                owner.target.disconnect();
                return;
            default:
                owner.target.dispose();
                return;
        }
    }

    public ActionRunnable(SessionCallback owner, int index, Uri uri, boolean p, Bundle extras) {
        this.kind = 2;
        this.owner = owner;
    }

    public ActionRunnable(SessionCallback owner, Bundle extras) {
        this.kind = 1;
        this.owner = owner;
    }
}
