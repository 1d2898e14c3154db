/*
 * Deferred work for the series screen, chosen by mode when run: mode 0 resets paging state and
 * opens the selected series, mode 1 starts a playlist load task, and any other value reloads
 * series.
 */
package app.handlers;

import app.session2.ClickAction;
import app.tasks.PlaylistLoadTask;

import com.selrotra.br.activity.SeriesActivity;

public final class SeriesTaskRunnable implements Runnable {
    public final SeriesActivity activity;
    public final int mode;

    public SeriesTaskRunnable(SeriesActivity seriesActivity, int i) {
        this.mode = i;
        this.activity = seriesActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        SeriesActivity seriesActivity = this.activity;
        switch (i) {
            case 0:
                // Paging state is reset first, so opening starts with no load in progress, no
                // error and pageNumber at 1.
                seriesActivity.loadingInProgress = false;
                seriesActivity.hasMore = false;
                seriesActivity.hasError = false;
                seriesActivity.pageNumber = 1;
                seriesActivity.openSelectedSeries();
                return;
            case 1:
                // The task is built with 3 and a ClickAction made with 19 and the activity, then
                // run with no arguments.
                new PlaylistLoadTask(seriesActivity, 3, new ClickAction(19, seriesActivity)).execute(new String[0]);
                return;
            default:
                seriesActivity.loadSeries();
                return;
        }
    }
}
