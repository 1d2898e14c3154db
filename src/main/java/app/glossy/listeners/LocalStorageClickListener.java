/*
 * Click handler for LocalStorageActivity with two behaviours chosen by index. Index 0 opens the
 * system picker for external video files when hasPermission(2) reports true. Any other index
 * writes login_type "none" to the "streambox_sph" preferences, opens SelectPlayerActivity and
 * finishes the current screen.
 */
package app.glossy.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.selrotra.br.activity.SelectPlayerActivity;
import com.selrotra.br.activity.ui.LocalStorageActivity;

import app.helpers.LoadingHelper;

public final class LocalStorageClickListener implements View.OnClickListener {
    public final int index;
    public final LocalStorageActivity activity;

    public LocalStorageClickListener(LocalStorageActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // Boolean.TRUE.equals treats a null result like false, so the picker opens only on
                // an explicit true.
                if (Boolean.TRUE.equals(activity.hasPermission(2))) {
                    Intent intent = new Intent(
                            "android.intent.action.PICK",
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    );
                    // The chosen video comes back to the activity's onActivityResult under request
                    // code 12.
                    activity.startActivityForResult(intent, 12);
                }
                return;
            default:
                new LoadingHelper(activity);

                SharedPreferences prefs = activity.getSharedPreferences("streambox_sph", 0);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("login_type", "none");
                // apply makes the value visible in memory at once, so it is already set before the
                // next activity starts, even if the disk write is still pending.
                editor.apply();

                Intent intent = new Intent(activity, SelectPlayerActivity.class);
                intent.setFlags(67108864);
                intent.putExtra("from", "");
                activity.startActivity(intent);

                // Finishing after startActivity keeps this screen from staying underneath the
                // player selection.
                activity.finish();
                return;
        }
    }
}
