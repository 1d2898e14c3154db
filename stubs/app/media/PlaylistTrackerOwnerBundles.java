// AUTO-STUB Stand-in for the type of PlaylistTrackerOwner.bundles.
package app.media;

public class PlaylistTrackerOwnerBundles {
    public Object get(Object a0) {
        return null;
    }
}
