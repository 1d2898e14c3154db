/*
 * Handles clicks on the series screen, with the action set by mode: 0 closes the screen, 1 starts
 * a SettingsHolder with callbacks in mode 3, and any other value opens search for series.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import settings.SettingsHolder;

import com.selrotra.br.activity.SearchActivity;
import com.selrotra.br.activity.SeriesActivity;

public final class SeriesClickListener implements View.OnClickListener {
    public final SeriesActivity activity;
    public final int mode;

    public SeriesClickListener(SeriesActivity seriesActivity, int i) {
        this.mode = i;
        this.activity = seriesActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SeriesActivity seriesActivity = this.activity;
        switch (i) {
            case 0:
                seriesActivity.finish();
                return;
            case 1:
                // The SettingsHolder is not kept; creating it with the activity and callbacks is
                // the whole action.
                new SettingsHolder(seriesActivity, 3, new SeriesItemCallbacks(seriesActivity, 3));
                return;
            default:
                // SearchActivity opens on top of this screen with its page extra set to Series.
                seriesActivity.startActivity(new Intent(seriesActivity, SearchActivity.class).putExtra("page", "Series"));
                return;
        }
    }
}
