/*
 * Shows a toast about adding a playlist: mode 0 reports success with a long toast, and any other
 * mode reports a missing file path with a short one.
 */
package app.handlers;

import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddPlaylistActivity;

import toasts.ToastUtils;

public final class AddPlaylistRunnable implements Runnable {
    public final AddPlaylistActivity activity;
    public final int mode;

    public AddPlaylistRunnable(AddPlaylistActivity addPlaylistActivity, int i) {
        this.mode = i;
        this.activity = addPlaylistActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ToastUtils.show(activity, this.activity.getString(R.string.succ_playlist_added), Toast.LENGTH_LONG);
                return;
            default:
                ToastUtils.show(activity, this.activity.getString(R.string.error_file_path_not_found), Toast.LENGTH_SHORT);
                return;
        }
    }
}
