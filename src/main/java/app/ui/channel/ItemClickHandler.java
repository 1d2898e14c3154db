/*
 * Opens what a settings cell names. On a click, each known title is resolved from string resources
 * and compared in turn with the tapped item's title, and the first match wins. Most matches start
 * a settings or info screen; parental control builds a Controller, clear cache runs an
 * ActivityTask of kind 3, and feedback hands the title to a ReportPresenter. A title that matches
 * none of them does nothing.
 */
package app.ui.channel;

import android.content.Intent;
import android.view.View;

import app.adapters.SettingAdapter;
import app.models.SettingItem;
import app.tasks.ActivityTask;
import report.ReportPresenter;
import settings.Controller;

import com.selrotra.br.R;
import com.selrotra.br.activity.AboutUsActivity;
import com.selrotra.br.activity.NetworkSpeedActivity;
import com.selrotra.br.activity.NotificationsActivity;
import com.selrotra.br.activity.ProfileActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.WebActivity;
import com.selrotra.br.activity.setting.SettingActivity;
import com.selrotra.br.activity.setting.SettingAutomationActivity;
import com.selrotra.br.activity.setting.SettingFormatActivity;
import com.selrotra.br.activity.setting.SettingGeneralActivity;
import com.selrotra.br.activity.setting.SettingMultiScreenActivity;
import com.selrotra.br.activity.setting.SettingTimeFormatActivity;
import com.selrotra.br.activity.setting.SettingUIActivity;

/**
 * A tap on a settings grid cell. The adapter's listener (CallbackDispatcher kind 12) holds the
 * settings screen; the entry is matched on its title, because the grid leaves entries out by mode
 * and device, so positions shift.
 */
public final class ItemClickHandler implements View.OnClickListener {

    public final SettingAdapter adapter;
    public final SettingItem item;
    public final int position;

    public ItemClickHandler(SettingAdapter adapter, SettingItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // listener.target must be a SettingActivity; from any other screen the cast throws
        // ClassCastException.
        SettingActivity activity = (SettingActivity) adapter.listener.target;
        String title = item.title;
        // Titles are compared with equals against strings of the current locale, so the item's
        // title must come from the same resources; a difference in case or spacing matches
        // nothing.
        if (title.equals(activity.getString(R.string.general))) {
            // Each match starts its screen with a plain explicit Intent and no extras, on top of
            // the settings screen.
            activity.startActivity(new Intent(activity, SettingGeneralActivity.class));
        } else if (title.equals(activity.getString(R.string.ui_settings))) {
            activity.startActivity(new Intent(activity, SettingUIActivity.class));
        } else if (title.equals(activity.getString(R.string.stream_format))) {
            activity.startActivity(new Intent(activity, SettingFormatActivity.class));
        } else if (title.equals(activity.getString(R.string.multi_screen))) {
            activity.startActivity(new Intent(activity, SettingMultiScreenActivity.class));
        } else if (title.equals(activity.getString(R.string.automation))) {
            activity.startActivity(new Intent(activity, SettingAutomationActivity.class));
        } else if (title.equals(activity.getString(R.string.time_format))) {
            activity.startActivity(new Intent(activity, SettingTimeFormatActivity.class));
        } else if (title.equals(activity.getString(R.string.parental_control))) {
            // The Controller is built and not stored; nothing else is called on it.
            new Controller(activity);
        } else if (title.equals(activity.getString(R.string.privacy_policy))) {
            // The tapped title itself is passed as page_title.
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("web_url", "https://domain.com/privacy.php");
            intent.putExtra("page_title", title);
            activity.startActivity(intent);
        } else if (title.equals(activity.getString(R.string.notifications))) {
            activity.startActivity(new Intent(activity, NotificationsActivity.class));
        } else if (title.equals(activity.getString(R.string.clear_cache))) {
            // The kind-3 task is built around this activity and run with no arguments.
            new ActivityTask(3, activity).execute(new String[0]);
        } else if (title.equals(activity.getString(R.string.accounts))) {
            activity.startActivity(new Intent(activity, UsersListActivity.class));
        } else if (title.equals(activity.getString(R.string.profile))) {
            activity.startActivity(new Intent(activity, ProfileActivity.class));
        } else if (title.equals(activity.getString(R.string.speed_test))) {
            activity.startActivity(new Intent(activity, NetworkSpeedActivity.class));
        } else if (title.equals(activity.getString(R.string.feedback))) {
            // The title passed is the resolved feedback string itself.
            new ReportPresenter(activity).report(title);
        } else if (title.equals(activity.getString(R.string.about))) {
            activity.startActivity(new Intent(activity, AboutUsActivity.class));
        }
    }
}
