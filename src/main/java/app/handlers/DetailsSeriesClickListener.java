/*
 * Handles the buttons of the series details screen: mode 0 closes it, mode 1 toggles the series in
 * the fav_series table and updates favButton, and any other mode opens the YouTube trailer. The
 * toggle checks storageHelper membership to choose between deleting by series_id and adding a
 * ChannelItem built from the activity's series fields.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.player.YouTubePlayerActivity;

import database.AccountDatabase;
import models.ChannelItem;

public final class DetailsSeriesClickListener implements View.OnClickListener {
    public final DetailsSeriesActivity activity;
    public final int mode;

    public DetailsSeriesClickListener(DetailsSeriesActivity detailsSeriesActivity, int i) {
        this.mode = i;
        this.activity = detailsSeriesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The outer check picks remove or add; the inner one repeats the check inside the
                // try before the delete.
                if (Boolean.TRUE.equals(activity.storageHelper.containsSeries("fav_series", this.activity.seriesId))) {
                    AccountDatabase storageHelper = this.activity.storageHelper;
                    String seriesId = this.activity.seriesId;
                    try {
                        if (Boolean.TRUE.equals(storageHelper.containsSeries("fav_series", seriesId))) {
                            storageHelper.database.delete("fav_series", "series_id=?", new String[]{seriesId});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    this.activity.favButton.setImageResource(R.drawable.ic_main_love_off);
                    Toast.makeText(activity, this.activity.getString(R.string.favourite_remove), Toast.LENGTH_SHORT).show();
                    return;
                }
                ChannelItem channelItem = new ChannelItem(this.activity.seriesName, this.activity.seriesId, this.activity.seriesCover, this.activity.seriesRating);
                this.activity.storageHelper.addSeries("fav_series", channelItem, 0);
                this.activity.favButton.setImageResource(R.drawable.ic_main_love_on);
                Toast.makeText(activity, this.activity.getString(R.string.favourite_add), Toast.LENGTH_SHORT).show();
                return;
            default:
                // The trailer opens only while ll_video is hidden and youtubeTrailer is non-null
                // and non-empty. Unlike the movie screen, the value goes to the player unchanged
                // as stream_id.
                if (activity.findViewById(R.id.ll_video).getVisibility() == View.GONE) {
                    String trailer = this.activity.youtubeTrailer;
                    if (trailer != null && !trailer.isEmpty()) {
                        Intent intent = new Intent(activity, YouTubePlayerActivity.class);
                        intent.putExtra("stream_id", activity.youtubeTrailer);
                        activity.startActivity(intent);
                        return;
                    }
                }
                return;
        }
    }
}
