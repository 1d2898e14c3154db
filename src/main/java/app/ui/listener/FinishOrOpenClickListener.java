/*
 * Button handler on an Activity. It either dismisses the shared dialog and finishes the activity,
 * or opens AppConfig.webUrl.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.common.AppUtils;
import com.selrotra.br.activity.WebActivity;
import config.AppConfig;

public final class FinishOrOpenClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public FinishOrOpenClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 1 opens the page without dismissing the dialog or finishing. Kind 0 and every other
        // value dismiss and finish.
        switch (kind) {
            case 0:
                AppUtils.dismissDialog();
                activity.finish();
                break;
            case 1:
                // Only the exact string "external" sends the URL to an outside app through
                // ACTION_VIEW. Any other mode opens it inside WebActivity, with the URL and title
                // passed as the extras web_url and page_title.
                if (AppConfig.webOpenMode.equals("external")) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.webUrl)));
                } else {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("web_url", AppConfig.webUrl);
                    intent.putExtra("page_title", AppConfig.webTitle);
                    activity.startActivity(intent, null);
                }
                break;
            default:
                AppUtils.dismissDialog();
                activity.finish();
                break;
        }
    }
}
