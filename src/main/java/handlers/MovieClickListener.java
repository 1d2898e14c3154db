/*
 * One listener class covers three toolbar buttons, and kind fixes each instance to its action.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.SearchActivity;

import settings.SettingsHolder;

/**
 * Toolbar of the movies screen: kind 0 closes it, kind 1 opens the sort dialog (movie_order), any
 * other kind opens the search on the "Movie" page.
 */
public final class MovieClickListener implements View.OnClickListener {

    public final MovieActivity activity;
    public final int kind;

    public MovieClickListener(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                // Creating the SettingsHolder is the whole action, and the instance is not kept.
                // Its MovieCallback kind 2 supplies refresh, which reloads the selected category
                // after an order change.
                new SettingsHolder(this.activity, 2, new MovieCallback(this.activity, 2));
                break;
            default:
                Intent intent = new Intent(this.activity, SearchActivity.class);
                // The page extra tells SearchActivity which catalogue to search.
                intent.putExtra("page", "Movie");
                this.activity.startActivity(intent);
                break;
        }
    }
}
