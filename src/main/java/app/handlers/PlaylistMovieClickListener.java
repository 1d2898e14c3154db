/*
 * Handles clicks on PlaylistMovieActivity's buttons, chosen by kind. Kind 0 finishes the activity.
 * Kind 1 builds a settings.SettingsHolder with code 2 and kind 3 callbacks. Any other value opens
 * SearchActivity with the page extra set to MoviePlaylist.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SearchActivity;

public final class PlaylistMovieClickListener implements View.OnClickListener {

    public final PlaylistMovieActivity activity;
    public final int kind;

    public PlaylistMovieClickListener(PlaylistMovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind){
            case 1:
                // Constructed only for its side effects
                new settings.SettingsHolder(this.activity, 2, new PlaylistMovieCallbacks(this.activity, 3));
                break;
                default:
                Intent intent = new Intent(this.activity, SearchActivity.class);
                intent.putExtra("page", "MoviePlaylist");
                this.activity.startActivity(intent);
                break;
            case 0:
                this.activity.finish();
        }
    }
}
