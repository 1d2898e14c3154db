// Stand-in for the type of PlaylistTrackerOwner.bundles: part of media3 HLS internals and small
// library helpers the app.media classes name; just the members the code names.
package app.media;

public class PlaylistTrackerOwnerBundles {
    public Object get(Object a0) {
        return null;
    }
}
