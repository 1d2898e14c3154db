// AUTO-STUB Stand-in for the type of PlaylistTracker.owner.
package app.media;

public class PlaylistTrackerOwner {
    public PlaylistTrackerOwnerBundles bundles;
}
