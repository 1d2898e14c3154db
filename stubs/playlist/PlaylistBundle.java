// AUTO-STUB Stand-in for playlist.PlaylistBundle.
package playlist;

public class PlaylistBundle {
    public Object load(boolean a0) {
        return null;
    }

    public Object loadPending;

    public Object loadPlaylist(Object a0) {
        return null;
    }
}
