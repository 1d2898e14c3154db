// Stand-in for playlist.PlaylistBundle, part of media3 HLS's playlist tracker internals: just the
// members the code names.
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
