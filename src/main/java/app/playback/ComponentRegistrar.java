/*
 * Holds only a kind number fixed at construction, and onAdFinished does nothing, so ending the ad
 * step changes no state here.
 */
package app.playback;

/**
 * Merged callback chosen by kind: 3 to 7 are the players' watch-time countdown (episodes, live,
 * local, movie, single URL), called when the rewarded ad step is over; 2 is a library's version
 * extractor (Firebase's LibraryVersionComponent), which only library internals reach.
 */
public class ComponentRegistrar {
    /**
     * Set once by the constructor; no method in this class reads it.
     */
    public final int kind;

    public ComponentRegistrar(int kind) {
        this.kind = kind;
    }

    /** The countdown holds no player: once the ad step is over, playback simply goes on. */
    public void onAdFinished() {
    }
}
