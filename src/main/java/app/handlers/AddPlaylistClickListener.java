/*
 * Handles the clicks on the add-playlist screen, and mode picks one action for each listener
 * instance. Modes 0 and 1 switch between the URL form and the file form and record the choice in
 * activity.isUrlMode. Mode 2 later reads that flag to decide which input to check and whether a
 * network check is needed. Mode 2 validates the inputs and calls activity.submitPlaylist, mode 3
 * returns to sign-in, and any other mode opens an audio file picker once the needed storage or
 * media permission is held.
 */
package app.handlers;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddPlaylistActivity;
import com.selrotra.br.activity.SignInActivity;

import app.compat.PermissionCompat;
import toasts.ToastUtils;
import utils.AppUtils;

public final class AddPlaylistClickListener implements View.OnClickListener {
    public final AddPlaylistActivity activity;
    public final int mode;

    public AddPlaylistClickListener(AddPlaylistActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any failed check in mode 2 sets this to false, and that stops submission; every check
        // still runs first, so each empty field gets its error before the click returns.
        boolean valid = true;
        switch (mode) {
            case 0:
                activity.isUrlMode = true;
                activity.findViewById(R.id.ll_url).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.ll_file).setVisibility(View.GONE);
                return;
            case 1:
                activity.isUrlMode = false;
                activity.findViewById(R.id.ll_url).setVisibility(View.GONE);
                activity.findViewById(R.id.ll_file).setVisibility(View.VISIBLE);
                return;
            case 2:
                // The old error is cleared first so that a field fixed since the last try loses
                // its message.
                activity.nameInput.setError(null);
                View focusView = null;
                if (TextUtils.isEmpty(activity.nameInput.getText().toString())) {
                    activity.nameInput.setError(AppUtils.fromHtml(activity.getString(R.string.error_field_mandatory)));
                    focusView = activity.nameInput;
                    valid = false;
                }
                // The file mode requires a selected file, and the URL mode a URL.
                if (Boolean.FALSE.equals(activity.isUrlMode)) {
                    if (TextUtils.isEmpty(activity.selectedFilePath)) {
                        valid = false;
                        ToastUtils.show(activity, activity.getString(R.string.error_file_path_not_found), Toast.LENGTH_SHORT);
                    }
                } else {
                    // The URL check runs after the name check, so when both are empty the URL
                    // field takes the focus.
                    activity.urlInput.setError(null);
                    if (TextUtils.isEmpty(activity.urlInput.getText().toString())) {
                        activity.urlInput.setError(AppUtils.fromHtml(activity.getString(R.string.error_field_mandatory)));
                        focusView = activity.urlInput;
                        valid = false;
                    }
                }
                // In file mode, when only the file is missing, focusView stays null and the toast
                // is the only feedback.
                if (!valid) {
                    if (focusView != null) {
                        focusView.requestFocus();
                        return;
                    }
                    return;
                }
                // The network check runs only in the URL mode; a file is read without it.
                if (Boolean.FALSE.equals(activity.isUrlMode)) {
                    activity.submitPlaylist();
                } else if (AppUtils.isNetworkAvailable(activity)) {
                    activity.submitPlaylist();
                } else {
                    ToastUtils.show(activity, activity.getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT);
                }
                return;
            case 3:
                // CLEAR_TOP removes activities above an existing sign-in instance, and finish
                // closes this screen so Back does not return to it.
                Intent intent = new Intent(activity, SignInActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                // true while a permission request is pending
                boolean requested = true;
                // The permission depends on the API level: READ_MEDIA_AUDIO from 33,
                // READ_EXTERNAL_STORAGE from 29 to 32, and WRITE_EXTERNAL_STORAGE below 29. A
                // result other than 0 (PERMISSION_GRANTED) leads to a request with code 102.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) != 0) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, 102);
                    } else {
                        requested = false;
                    }
                } else if (Build.VERSION.SDK_INT >= 29) {
                    if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                        activity.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                    } else {
                        requested = false;
                    }
                } else if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                    activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                } else {
                    requested = false;
                }
                // When a request was made, the picker is not opened on this click.
                if (requested) {
                    return;
                }
                // Resets the file button and clears the shown file name before a new pick, so an
                // earlier choice is not displayed.
                activity.fileButton.setBackgroundResource(R.drawable.bg_watch_now_ripple_field);
                activity.fileNameLabel.setText("");
                Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
                intent2.setType("audio/*");
                intent2.putExtra("android.intent.extra.MIME_TYPES", AppUtils.AUDIO_MIME_TYPES);
                intent2.addCategory("android.intent.category.OPENABLE");
                try {
                    activity.startActivityForResult(Intent.createChooser(intent2, activity.getResources().getString(R.string.select_a_file)), 1);
                    return;
                } catch (ActivityNotFoundException unused) {
                    ToastUtils.show(activity, "Please install a File Manager or a File Explorer app.", Toast.LENGTH_SHORT);
                    return;
                }
        }
    }
}
