/*
 * Serves several callback interfaces for PlaylistMovieActivity, with kind deciding what
 * onItemClick does. Kind 0 shows the adapter's interstitial; any other kind posts a
 * DelayedSelectTask with code 5. refresh posts PlaylistMovieRunnable kind 2, which reselects the
 * current category; the live TV counterpart uses 3 for the same step. onPlay opens
 * PlayerSingleURLActivity for one movie, and confirm reloads the movies.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;

import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;

import app.adapters.OnMovieItemClickListener;
import app.adapters.OnItemSelectListener;
import app.listeners.OnPlayListener;
import models.FavoriteMovie;
import app.ui.listener.ConfirmCallback;
import app.ui.listener.RefreshCallback;

public final class PlaylistMovieCallbacks implements OnMovieItemClickListener, OnPlayListener, OnItemSelectListener, RefreshCallback, ConfirmCallback {

    public final PlaylistMovieActivity activity;
    public final int kind;
    public PlaylistMovieCallbacks(PlaylistMovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public void onItemClick(int position) {
        switch (this.kind){
            default:
                // A zero delay still defers the selection until the current callback has returned.
                new Handler().postDelayed(new app.selection.DelayedSelectTask(this.activity, position, 5), 0L);
                break;
            case 0:
                this.activity.adapter.showInterstitial(position);
        }

    }

    @Override
    public void refresh() {
        (new Handler()).postDelayed(new PlaylistMovieRunnable(this.activity, 2), 0L);
    }

    /**
     * Plays the movie at position.
     */
    @Override
    public void onPlay(int position) {

        Intent intent = new Intent(this.activity, PlayerSingleURLActivity.class);
        // Both extras cast the element to FavoriteMovie, so the element at position must be one.
        // Position must also be a valid index, or get throws before the activity starts.
        intent.putExtra("channel_title", ((FavoriteMovie)this.activity.movies.get(position)).title);
        intent.putExtra("channel_url", ((FavoriteMovie)this.activity.movies.get(position)).url);
        this.activity.startActivity(intent);
    }

    @Override
    public void confirm() {
        this.activity.loadMovies();
    }
}
