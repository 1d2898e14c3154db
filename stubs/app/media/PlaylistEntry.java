// AUTO-STUB Stand-in for app.media.PlaylistEntry.
package app.media;

public class PlaylistEntry {
    public Object uri;
}
