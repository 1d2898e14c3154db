/*
 * Saves the state of eight UI checkboxes to preferences when the apply button is clicked. It then
 * shows a progress layout, raises the global AppConfig.needsRecreate flag and posts DelayedAction
 * 16 for the activity to run 500 ms later. The preference writes and the flag both come before the
 * delayed action is posted.
 */
package app.settings.listeners;

import exo_datasource.DelayedAction;

import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.CheckBox;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingUIActivity;

import config.AppConfig;

public final class SettingUIApplyClickListener implements View.OnClickListener {
    public final SettingUIActivity activity;
    /**
     * Each box is read at click time, so the saved values reflect what is checked at that moment,
     * not at construction.
     */
    public final CheckBox cardTitleBox;
    public final CheckBox downloadBox;
    public final CheckBox castBox;
    public final CheckBox shimmerHomeBox;
    public final CheckBox shimmerDetailsBox;
    public final CheckBox subtitleBox;
    public final CheckBox vrBox;
    public final CheckBox snowBox;

    public SettingUIApplyClickListener(SettingUIActivity activity, CheckBox cardTitleBox, CheckBox downloadBox, CheckBox castBox,
                                       CheckBox shimmerHomeBox, CheckBox shimmerDetailsBox, CheckBox subtitleBox, CheckBox vrBox, CheckBox snowBox) {
        this.activity = activity;
        this.cardTitleBox = cardTitleBox;
        this.downloadBox = downloadBox;
        this.castBox = castBox;
        this.shimmerHomeBox = shimmerHomeBox;
        this.shimmerDetailsBox = shimmerDetailsBox;
        this.subtitleBox = subtitleBox;
        this.vrBox = vrBox;
        this.snowBox = snowBox;
    }

    @Override
    public final void onClick(View view) {
        SettingUIActivity activity = this.activity;
        // The form is hidden and the progress layout shown before any preference is written.
        activity.findViewById(R.id.hide_layout).setVisibility(View.GONE);
        activity.findViewById(R.id.progress_layout).setVisibility(View.VISIBLE);
        w_2 prefManager = activity.prefs;
        boolean isChecked = cardTitleBox.isChecked();
        boolean isChecked2 = downloadBox.isChecked();
        boolean isChecked3 = castBox.isChecked();
        // Writes are split into four batches, each finished with its own apply. apply updates
        // memory synchronously, so all eight values are in place before the delayed action is
        // posted.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefManager.E;
        editor.putBoolean("ui_card_title", isChecked);
        editor.putBoolean("ui_download", isChecked2);
        editor.putBoolean("ui_cast", isChecked3);
        editor.apply();
        boolean isChecked4 = shimmerHomeBox.isChecked();
        boolean isChecked5 = shimmerDetailsBox.isChecked();
        SharedPreferences.Editor editor2 = (SharedPreferences.Editor) prefManager.E;
        editor2.putBoolean("shimmer_home", isChecked4);
        editor2.putBoolean("shimmer_details", isChecked5);
        editor2.apply();
        boolean isChecked6 = subtitleBox.isChecked();
        boolean isChecked7 = vrBox.isChecked();
        SharedPreferences.Editor editor3 = (SharedPreferences.Editor) prefManager.E;
        editor3.putBoolean("ui_player_subtitle", isChecked6);
        editor3.putBoolean("ui_player_vr", isChecked7);
        editor3.apply();
        boolean isChecked8 = snowBox.isChecked();
        SharedPreferences.Editor editor4 = (SharedPreferences.Editor) prefManager.E;
        editor4.putBoolean("switch_snow_fall", isChecked8);
        editor4.apply();
        // Stored as the boxed Boolean.TRUE and set before the post, so it is already raised when
        // the delayed action runs.
        AppConfig.needsRecreate = Boolean.TRUE;
        // new Handler() with no argument binds to the calling thread's Looper, the main thread for
        // a click callback, so the action runs there after 500 ms.
        new Handler().postDelayed(new DelayedAction(16, activity), 500L);
    }
}
