/*
 * The callback pair PlaylistLoadTask calls in mode 0, both on the main thread: onEmpty before the
 * load and onPlaylistSaved after it.
 */
package app.listeners;

import java.util.ArrayList;

/**
 * What the add-playlist screen hears from the M3U loader (app.iptv.PlaylistLoadTask): the load
 * starts, then the status ("1" ok), the failure message and the entries.
 */
public interface PlaylistCallback {
    void onEmpty();

    void onPlaylistSaved(String status, String message, ArrayList items);
}
