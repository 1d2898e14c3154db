// AUTO-STUB Stand-in for app.media.PlaylistTracker.
package app.media;

public class PlaylistTracker {
    public PlaylistTrackerOwner owner;
}
