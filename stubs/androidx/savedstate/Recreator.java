// Stand-in for androidx.savedstate's Recreator (androidx).
package androidx.savedstate;

import app.savedstate.StateOwner;

public final class Recreator {
    public final StateOwner owner;

    public Recreator(StateOwner owner) {
        this.owner = owner;
    }
}
