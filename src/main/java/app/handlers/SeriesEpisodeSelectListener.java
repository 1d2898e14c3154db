/*
 * Starts episode playback from the series screen by copying the activity's episode list and the
 * tapped position into AppConfig's static fields; the intent carries no extras.
 */
package app.handlers;

import android.content.Intent;

import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.player.PlayerEpisodesActivity;

import config.AppConfig;
import app.listeners.OnItemClickListener;

/**
 * Opens episode player activity when an episode item is clicked.
 */
public final class SeriesEpisodeSelectListener implements OnItemClickListener {
    public final DetailsSeriesActivity activity;

    public SeriesEpisodeSelectListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // An empty episode list makes the tap do nothing; position is stored without a bounds
        // check.
        if (!activity.episodes.isEmpty()) {
            AppConfig.currentEpisodeIndex = position;
            // Clearing before addAll replaces any list left from an earlier series instead of
            // appending to it.
            if (!AppConfig.episodes.isEmpty()) {
                AppConfig.episodes.clear();
            }
            AppConfig.episodes.addAll(activity.episodes);
            activity.startActivity(new Intent(activity, PlayerEpisodesActivity.class));
        }
    }
}
