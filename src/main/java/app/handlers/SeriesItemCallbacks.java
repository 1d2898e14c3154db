/*
 * Bundles several series-screen callbacks in one class, each delegating to the SeriesActivity it
 * was built with. Item clicks in mode 0 go to the activity's apiClient, while other modes switch
 * category only when the tapped index differs from selectedIndex. refresh reloads the current
 * category, onItemDetails opens the details screen for an entry of resultItems, and confirm
 * reloads the series.
 */
package app.handlers;

import android.content.Intent;

import app.adapters.OnItemClickListener;
import app.adapters.OnItemSelectListener;
import callbacks.OnItemDetailsListener;
import app.ui.listener.ConfirmCallback;
import app.ui.listener.RefreshCallback;
import models.ChannelItem;

import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.SeriesActivity;

public final class SeriesItemCallbacks implements OnItemClickListener, OnItemDetailsListener, OnItemSelectListener, RefreshCallback, ConfirmCallback {
    public final SeriesActivity activity;
    public final int mode;

    public SeriesItemCallbacks(SeriesActivity seriesActivity, int i) {
        this.mode = i;
        this.activity = seriesActivity;
    }

    @Override
    public void onItemClick(int i) {
        switch (this.mode) {
            case 0:
                // In mode 0 the index goes to showInterstitial instead of selecting a category.
                this.activity.apiClient.showInterstitial(i);
                return;
            default:
                SeriesActivity seriesActivity = this.activity;
                // Tapping the category already selected does nothing; refresh is the path that
                // reloads it.
                if (seriesActivity.selectedIndex != i) {
                    seriesActivity.selectCategory(i);
                    return;
                }
                return;
        }
    }

    @Override
    public void refresh() {
        SeriesActivity seriesActivity = this.activity;
        seriesActivity.selectCategory(seriesActivity.selectedIndex);
    }

    @Override
    public void onItemDetails(int i) {
        SeriesActivity seriesActivity = this.activity;
        Intent intent = new Intent(seriesActivity, DetailsSeriesActivity.class);
        // The index must be within resultItems, and every element there must be a ChannelItem.
        intent.putExtra("series_id", ((ChannelItem) seriesActivity.resultItems.get(i)).id);
        intent.putExtra("series_name", ((ChannelItem) seriesActivity.resultItems.get(i)).name);
        intent.putExtra("series_rating", ((ChannelItem) seriesActivity.resultItems.get(i)).rating);
        intent.putExtra("series_cover", ((ChannelItem) seriesActivity.resultItems.get(i)).cover);
        seriesActivity.startActivity(intent);
    }

    @Override
    public void confirm() {
        this.activity.loadSeries();
    }
}
