/*
 * Runs in three steps. onPreExecute shows the action's controls on the main thread, doInBackground
 * fills the categories list from the store on a worker thread, and onPostExecute hands that list
 * to the action on the main thread. AsyncTask runs onPostExecute only after doInBackground ends,
 * so the list is read only when complete. The string result is always "1".
 */
package app.tasks;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.models.Category;
import app.session2.ClickAction;
import helpers.AdapterHelper;
import models.FavoriteMovie;
import models.StreamItem;

/**
 * Loads the categories of a list screen off the main thread: types 1, 2 and 3 the stored live,
 * movie and series categories, type 4 the groups of the stored playlist's live entries, type 5
 * the groups of its movies, in playlist order (a group is both the id and the name of its
 * category). The ClickAction shows the screen's dialog first and is given the list at the end.
 */
public final class PlaylistLoadTask extends AsyncTask<String, Void, String> {
    public final int type;
    public final AdapterHelper store;
    public final ClickAction action;
    public final ArrayList<Category> categories = new ArrayList<>();

    public PlaylistLoadTask(Context context, int type, ClickAction action) {
        this.type = type;
        this.action = action;
        this.store = new AdapterHelper(context, 10);
    }

    @Override
    public final void onPreExecute() {
        action.showControls();
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        if (type < 4) {
            // Any type below 4 other than 1 or 2, such as 3 or 0, reads json_series_cat.
            categories.addAll(store.loadCategories(type == 1 ? "json_live_cat" : type == 2 ? "json_movie_cat" : "json_series_cat"));
            return "1";
        }
        // The LinkedHashSet drops repeated groups but keeps first-seen order: groups Sports, News,
        // Sports give two categories, Sports then News.
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        if (type == 4) {
            for (Object item : store.getPlaylistStreams()) {
                groups.add(((StreamItem) item).categoryId);
            }
        } else {
            // Every type above 4, not only 5, takes this movie branch.
            for (Object item : store.getPlaylistMovies()) {
                groups.add(((FavoriteMovie) item).categoryId);
            }
        }
        for (String group : groups) {
            categories.add(new Category(group, group, group));
        }
        return "1";
    }

    @Override
    public final void onPostExecute(String status) {
        action.onCategoriesLoaded(categories);
        super.onPostExecute(status);
    }
}
