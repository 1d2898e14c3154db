// Stand-in for a play-services-ads internal class (shrunk name: pr): an ad request state.
package com.google.android.gms.internal.ads;

public class pr {
    public boolean done;

    public boolean k() {
        return !done;
    }

    public void n(Throwable error) {
    }

    public void p(boolean success) {
        done = true;
    }
}
