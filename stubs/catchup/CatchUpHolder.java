// Stand-in for a merged lambda class of the decompiled code (invented name): kind 7 is the live
// player's cast SessionManagerListener (no cast session ever starts here, so it is never called);
// kind 23 is given to the ad request of the sign-in screen.
package catchup;

public class CatchUpHolder {
    public final int kind;
    public final Object target;

    public CatchUpHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CatchUpHolder(int kind) {
        this(kind, null);
    }
}
