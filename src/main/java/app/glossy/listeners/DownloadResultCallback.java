/*
 * Drives the series and TV refresh progress of ChristmasUIActivity for a date update, choosing the
 * section by mode: 0 is series, and any other value is TV. onStart shows the dialog and the
 * section's loader views, then posts a start ticker (ProgressTicker or TvProgressTicker in mode 0)
 * that moves the bar to 50 in steps every 20 ms. onFinish dismisses the dialog and, on status "1",
 * posts the same ticker class in mode 1 to carry the bar to 100 and hide the views. Both methods
 * switch on the same mode field, so an instance always starts and finishes one section, sharing
 * state only through the activity's progress fields, bars and handlers.
 */
package app.glossy.listeners;

import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.ui.ChristmasUIActivity;

import callbacks.DateUpdateListener;
import toasts.ToastUtils;

public final class DownloadResultCallback implements DateUpdateListener {
    /**
     * 0 selects the series views, date key and handler; every other value selects the TV ones.
     */
    public final int mode;
    public final ChristmasUIActivity activity;

    public DownloadResultCallback(ChristmasUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        switch (mode) {
            case 0:
                ChristmasUIActivity christmasUIActivity = activity;
                christmasUIActivity.progressDialog.show();
                christmasUIActivity.findViewById(R.id.series_loader).setVisibility(View.VISIBLE);
                christmasUIActivity.seriesProgressBar.setVisibility(View.VISIBLE);
                // Resetting progress to 0 lets the start ticker climb from the beginning. The
                // ticker stops on its own once the value reaches 50.
                christmasUIActivity.seriesProgress = 0;
                christmasUIActivity.seriesProgressBar.setProgress(0);
                christmasUIActivity.seriesHandler.postDelayed(new ProgressTicker(this, 0), 20);
                return;
            default:
                christmasUIActivity = activity;
                christmasUIActivity.progressDialog.show();
                // The TV section has no single loader view, so the two icons, the title and the
                // updated-date text are shown one by one. The finish ticker hides them again at
                // 99.
                christmasUIActivity.findViewById(R.id.tvIcon).setVisibility(View.VISIBLE);
                christmasUIActivity.findViewById(R.id.tvIcon2).setVisibility(View.VISIBLE);
                christmasUIActivity.findViewById(R.id.tvTitle).setVisibility(View.VISIBLE);
                christmasUIActivity.findViewById(R.id.tvUpdatedDate).setVisibility(View.VISIBLE);
                christmasUIActivity.tvProgressBar.setVisibility(View.VISIBLE);
                christmasUIActivity.tvProgress = 0;
                christmasUIActivity.tvProgressBar.setProgress(0);
                christmasUIActivity.tvHandler.postDelayed(new TvProgressTicker(this, 0), 20);
                return;
        }
    }

    @Override
    public final void onFinish(String str, String str2) {
        switch (mode) {
            case 0:
                // The dialog closes on every finish, even when the activity is finishing and
                // nothing else in this branch runs.
                this.activity.progressDialog.dismiss();
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity = this.activity;
                if (!christmasUIActivity.isFinishing()) {
                    if (str.equals("1")) {
                        christmasUIActivity.seriesHandler.postDelayed(new ProgressTicker(this, 1), 10);
                        w_2 settings = christmasUIActivity.settings;
                        // On success "date_series" goes through W, and updateDateState gets false.
                        // Failure goes through X with true and hides the bar at once instead of
                        // animating it to 100.
                        settings.W("date_series");
                        christmasUIActivity.updateDateState(christmasUIActivity.settings.r("date_series").isEmpty(), "date_series", false);
                        Toast.makeText(christmasUIActivity, christmasUIActivity.getString(R.string.title_request_completed), 0).show();
                    } else {
                        w_2 settings2 = christmasUIActivity.settings;
                        settings2.X("date_series");
                        christmasUIActivity.updateDateState(christmasUIActivity.settings.r("date_series").isEmpty(), "date_series", true);
                        christmasUIActivity.seriesProgressBar.setVisibility(View.GONE);
                        // Status "3" carries a message in str2 that is shown as is; every other
                        // failing status shows request_error.
                        if (str.equals("3")) {
                            ToastUtils.show(christmasUIActivity, str2, 0);
                        } else {
                            Toast.makeText(christmasUIActivity, christmasUIActivity.getString(R.string.request_error), 0).show();
                        }
                    }
                }
                return;
            default:
                this.activity.progressDialog.dismiss();
                com.selrotra.br.activity.ui.ChristmasUIActivity christmasUIActivity2 = this.activity;
                if (!christmasUIActivity2.isFinishing()) {
                    if (str.equals("1")) {
                        // The bar is redrawn at the current tvProgress before the finish ticker's
                        // first run, 10 ms later, starts raising it one step at a time.
                        christmasUIActivity2.tvProgressBar.setProgress(christmasUIActivity2.tvProgress);
                        christmasUIActivity2.tvHandler.postDelayed(new TvProgressTicker(this, 1), 10);
                        w_2 settings3 = christmasUIActivity2.settings;
                        settings3.W("date_tv");
                        christmasUIActivity2.updateDateState(christmasUIActivity2.settings.r("date_tv").isEmpty(), "date_tv", false);
                        Toast.makeText(christmasUIActivity2, christmasUIActivity2.getString(R.string.title_request_completed), 0).show();
                    } else {
                        w_2 settings4 = christmasUIActivity2.settings;
                        settings4.X("date_tv");
                        // As in the series branch, failure passes true to updateDateState and
                        // hides the TV bar without posting a ticker.
                        christmasUIActivity2.updateDateState(christmasUIActivity2.settings.r("date_tv").isEmpty(), "date_tv", true);
                        christmasUIActivity2.tvProgressBar.setVisibility(View.GONE);
                        if (str.equals("3")) {
                            ToastUtils.show(christmasUIActivity2, str2, 0);
                        } else {
                            Toast.makeText(christmasUIActivity2, christmasUIActivity2.getString(R.string.request_error), 0).show();
                        }
                    }
                }
                return;
        }
    }
}
