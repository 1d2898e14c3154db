/*
 * Handles clicks on the general-settings screen: mode 0 finishes the activity, and other modes
 * open a selection dialog. Each click builds a fresh list of choices and reads the stored value as
 * the preselected item, so the dialog reflects the preference at that moment. A
 * LimitSelectionListener receives the pick, tagged 0 for the movie limit and 1 for the live limit.
 */
package listeners;

import android.content.SharedPreferences;
import android.view.View;

import app.common.AppUtils;
import app.models.SettingModel;
import app.settings.listeners.LimitSelectionListener;

import com.selrotra.br.R;
import com.selrotra.br.activity.setting.SettingGeneralActivity;

import java.util.ArrayList;

/**
 * General settings: mode 0 closes the screen; 1 chooses the movie limit, other modes the live limit,
 * in the selection dialog.
 */
public final class SettingGeneralSimpleClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingGeneralActivity activity;

    public SettingGeneralSimpleClickListener(SettingGeneralActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // The stored limit, 20 when the key is unset, is passed as the current value so
                // the dialog can mark it.
                AppUtils.showSelectionDialog(activity, limits(), ((SharedPreferences) activity.prefs.D).getInt("movie_limit", 20),
                        activity.getString(R.string.movie_limit), new LimitSelectionListener(activity, 0));
                break;
            default:
                AppUtils.showSelectionDialog(activity, limits(), ((SharedPreferences) activity.prefs.D).getInt("live_limit", 20),
                        activity.getString(R.string.live_limit), new LimitSelectionListener(activity, 1));
                break;
        }
    }

    private static ArrayList<SettingModel> limits() {
        ArrayList<SettingModel> list = new ArrayList<>();
        // Builds five choices, 10, 20, 30, 40 and 50, each labelled with its own number as text;
        // the default of 20 is one of them.
        for (int limit = 10; limit <= 50; limit += 10) {
            list.add(new SettingModel(String.valueOf(limit), limit));
        }
        return list;
    }
}
