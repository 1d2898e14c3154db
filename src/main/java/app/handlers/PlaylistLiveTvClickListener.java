/*
 * Handles clicks on PlaylistLiveTvActivity's buttons, chosen by kind. Kind 0 finishes the
 * activity. Kind 1 builds a settings.SettingsHolder with code 1 and kind 3 callbacks. Any other
 * value opens SearchActivity with the page extra set to LivePlaylist.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.SearchActivity;

public final class PlaylistLiveTvClickListener implements View.OnClickListener {

    public final PlaylistLiveTvActivity activity;
    public final int kind;

    public PlaylistLiveTvClickListener(PlaylistLiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.kind){
            case 1:
                // Constructed only for its side effects
                new settings.SettingsHolder(this.activity, 1, new PlaylistLiveTvCallbacks(this.activity, 3));
                break;
            default:
                Intent intent = new Intent(this.activity, SearchActivity.class);
                intent.putExtra("page", "LivePlaylist");
                this.activity.startActivity(intent);
                break;
            case 0:
                this.activity.finish();
        }

    }
}
