/*
 * Handles the multi-screen settings buttons by mode: 0 runs the activity's back handling, and any
 * other mode calls AppUtils.showRemoteKeyDialog with the activity and a MultiTypeHolder built with
 * 14 and that same activity.
 */
package app.settings.listeners;

import android.view.View;

import android.app.Activity;

import app.common.AppUtils;
import app.versioning.MultiTypeHolder;

import com.selrotra.br.activity.setting.SettingMultiScreenActivity;

public final class SettingMultiScreenClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingMultiScreenActivity activity;

    public SettingMultiScreenClickListener(SettingMultiScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.onBackPressed();
                break;
            default:
                Activity activity = this.activity;
                AppUtils.showRemoteKeyDialog(activity, new MultiTypeHolder(14, activity));
                return;
        }
    }
}
