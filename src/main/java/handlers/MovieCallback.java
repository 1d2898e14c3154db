/*
 * Mirrors LiveTvCallback for movies: kind chooses the role, and the methods read the screen's
 * dataEngine, selectedPosition and list. MovieClickListener builds kind 2 for the sort dialog,
 * whose refresh reloads the selected category.
 */
package handlers;

import android.content.Intent;
import android.os.Handler;

import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.MovieActivity;

import app.adapters.OnMovieItemClickListener;
import app.adapters.OnItemSelectListener;
import app.navigation.AdFallback;
import app.ui.listener.ConfirmCallback;
import app.ui.listener.RefreshCallback;
import models.FavoriteMovie;

/**
 * The movies screen's callbacks. Kind 0 is a movie card (through the interstitial step), other
 * kinds pick a category; after the interstitial the movie's details open, a sort change reloads
 * the category and a right PIN loads it.
 */
public final class MovieCallback implements OnMovieItemClickListener, OnItemSelectListener, AdFallback, RefreshCallback, ConfirmCallback {

    public final MovieActivity activity;
    public final int kind;

    public MovieCallback(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        switch (this.kind) {
            case 0:
                this.activity.dataEngine.showInterstitial(position);
                break;
            default:
                // Reselecting the current category is ignored.
                if (this.activity.selectedPosition != position) {
                    this.activity.selectCategory(position);
                }
                break;
        }
    }

    @Override
    public void proceed(int position) {
        // position indexes the screen's list, which must hold a FavoriteMovie at that index. Any
        // other element type fails the cast.
        FavoriteMovie movie = (FavoriteMovie) this.activity.list.get(position);
        Intent intent = new Intent(this.activity, DetailsMovieActivity.class);
        // The details screen receives only these four extras copied from the card, not the movie
        // object itself.
        intent.putExtra("stream_id", movie.id);
        intent.putExtra("stream_name", movie.name);
        intent.putExtra("stream_icon", movie.imageUrl);
        intent.putExtra("stream_rating", movie.rating);
        this.activity.startActivity(intent);
    }

    @Override
    public void refresh() {
        this.activity.selectCategory(this.activity.selectedPosition);
    }

    @Override
    public void confirm() {
        // MovieRunnable kind 2 calls startFetch. The zero delay still defers it to a later pass of
        // this thread's looper.
        new Handler().postDelayed(new MovieRunnable(this.activity, 2), 0);
    }
}
