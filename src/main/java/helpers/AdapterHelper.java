/*
 * Reads catalogue data back from SharedPreferences and turns it into model lists. Every public
 * query delegates to one of three private filters, which parse the stored JSON array on each call
 * and keep the entries that match. Nothing is cached, so a newly stored array is seen at once.
 * Queries need the Context constructor, because the other constructor leaves prefs null. Missing
 * JSON yields an empty list, and an unparsable catalogue array is logged and also yields an empty
 * list.
 */
package helpers;

import android.content.Context;
import android.content.SharedPreferences;

import app.models.Category;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import models.ChannelItem;
import models.FavoriteMovie;
import models.StreamItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue store: prefs "streambox_json" hold the raw JSON arrays the Xtream API returned
 * (json_live, json_movie, json_series and their *_cat lists, stored by ContentLoadTask and
 * DataSyncTask), their sizes (*_size_all), update_date, the order flags (live_order, movie_order,
 * series_order, is_categories_order) and json_playlist: the Gson array of StreamItem an M3U
 * playlist gave (streamId = stream URL, imageUrl = logo, categoryId = group).
 * primary, prefs, preferences and C are the same SharedPreferences; secondary and editor the same
 * Editor. Built as (AccountDatabase, DownloadService) for DataSyncTask kind 5, primary and
 * secondary hold those instead.
 * Note: tracker belongs to another meaning of this invented name: the measurement library's
 * lifecycle tracker that TaskRunnable case 28 reads through BackgroundTransition.helper; the
 * catalogue never sets it. The media3 bitmap loader built as AdapterHelper(2, ...) in the player
 * screens is another class (packages adapters., adapter., stream.).
 */
public class AdapterHelper {
    public Object primary;
    public Object secondary;
    public SharedPreferences prefs;
    public SharedPreferences preferences;
    public SharedPreferences C;
    public SharedPreferences.Editor editor;
    public Object tracker;

    /**
     * kind is not read. Every instance opens the same prefs file and takes one editor, shared
     * through the aliases, so edits through editor land in streambox_json.
     */
    public AdapterHelper(Context context, int kind) {
        prefs = context.getSharedPreferences("streambox_json", Context.MODE_PRIVATE);
        preferences = prefs;
        C = prefs;
        editor = prefs.edit();
        primary = prefs;
        secondary = editor;
    }

    /**
     * Only stores the two objects. prefs and its aliases stay null, so no query method may be
     * called on such an instance.
     */
    public AdapterHelper(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * When never stored, the flag reads as false. No list built in this class is reordered by it.
     */
    public Boolean isReverseOrder() {
        return prefs.getBoolean("live_order", false);
    }

    public Boolean isSeriesReverseOrder() {
        return prefs.getBoolean("series_order", false);
    }

    /**
     * Equivalent to loadCategories("json_live_cat"). The category name fills both name arguments
     * of Category, and missing keys give empty strings through optString.
     */
    public ArrayList loadCategories() {
        ArrayList list = new ArrayList();
        for (JSONObject o : read("json_live_cat")) {
            String name = o.optString("category_name");
            list.add(new Category(o.optString("category_id"), name, name));
        }
        return list;
    }

    /**
     * The categories stored under key: json_live_cat, json_movie_cat or json_series_cat.
     */
    public ArrayList loadCategories(String key) {
        ArrayList list = new ArrayList();
        for (JSONObject o : read(key)) {
            String name = o.optString("category_name");
            list.add(new Category(o.optString("category_id"), name, name));
        }
        return list;
    }

    /**
     * These wrappers only fix the filter arguments. A null category or query means that field is
     * not filtered.
     */
    public ArrayList getAllLiveStreams() {
        return liveStreams(null, null, false, false);
    }

    public ArrayList getStreamsByCategory(String categoryId) {
        return liveStreams(categoryId, null, false, false);
    }

    /**
     * The live streams of a category that have a catch-up archive.
     */
    public ArrayList getChannels(String categoryId) {
        return liveStreams(categoryId, null, true, false);
    }

    /**
     * Radio is recognised by stream_type equal to radio_streams, across all categories.
     */
    public ArrayList getRadioStreams() {
        return liveStreams(null, null, false, true);
    }

    public ArrayList searchStreams(String query) {
        return liveStreams(null, query, false, false);
    }

    public ArrayList getAllMovies() {
        return movies(null, null);
    }

    public ArrayList getMoviesByCategory(String categoryId) {
        return movies(categoryId, null);
    }

    public ArrayList searchMovies(String query) {
        return movies(null, query);
    }

    public ArrayList getAllSeries() {
        return series(null, null);
    }

    public ArrayList getSeriesByCategory(String categoryId) {
        return series(categoryId, null);
    }

    /**
     * The series whose name contains query.
     */
    public ArrayList loadRecentChannels(String query) {
        return series(null, query);
    }

    /**
     * The playlist entries that are not movies.
     */
    public ArrayList getPlaylistStreams() {
        ArrayList list = new ArrayList();
        for (StreamItem item : playlist()) {
            if (!isMovieUrl(item.streamId)) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The playlist entries that are movies; id and url are the stream URL.
     */
    public ArrayList getPlaylistMovies() {
        ArrayList list = new ArrayList();
        for (StreamItem item : playlist()) {
            if (isMovieUrl(item.streamId)) {
                // The stream URL fills both the id and the last argument, and the rating is empty.
                // The playlist group becomes categoryId.
                FavoriteMovie movie = new FavoriteMovie(item.name, item.streamId, item.imageUrl, "", item.streamId);
                movie.categoryId = item.categoryId;
                list.add(movie);
            }
        }
        return list;
    }

    private ArrayList liveStreams(String categoryId, String query, boolean archiveOnly, boolean radioOnly) {
        ArrayList list = new ArrayList();
        for (JSONObject o : read("json_live")) {
            // An entry is skipped if category or name does not match, if archiveOnly is set and
            // tv_archive is not exactly 1, or if radioOnly is set and it is not a radio stream.
            // Each flag narrows the result on its own.
            if (!matches(o, categoryId, query)
                    || (archiveOnly && o.optInt("tv_archive", 0) != 1)
                    || (radioOnly && !o.optString("stream_type").equals("radio_streams"))) {
                continue;
            }
            // optString turns a numeric stream_id into text. added defaults to 0 when missing.
            list.add(new StreamItem(o.optString("stream_id"), o.optString("name"), o.optString("stream_icon"),
                    o.optString("category_id"), o.optLong("added", 0)));
        }
        return list;
    }

    private ArrayList movies(String categoryId, String query) {
        ArrayList list = new ArrayList();
        for (JSONObject o : read("json_movie")) {
            if (matches(o, categoryId, query)) {
                FavoriteMovie movie = new FavoriteMovie(o.optString("name"), o.optString("stream_id"), o.optString("stream_icon"),
                        o.optString("rating"), "");
                movie.categoryId = o.optString("category_id");
                list.add(movie);
            }
        }
        return list;
    }

    private ArrayList series(String categoryId, String query) {
        ArrayList list = new ArrayList();
        for (JSONObject o : read("json_series")) {
            if (matches(o, categoryId, query)) {
                // Series take their id from series_id and their image from cover, whereas live and
                // movie entries use stream_id and stream_icon.
                ChannelItem item = new ChannelItem(o.optString("name"), o.optString("series_id"), o.optString("cover"),
                        o.optString("rating"));
                item.categoryId = o.optString("category_id");
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Example: categoryId "5" with query "news" keeps an entry with category_id "5" named "World
     * NEWS", because both sides are lowercased. A null argument skips its test.
     */
    private static boolean matches(JSONObject o, String categoryId, String query) {
        if (categoryId != null && !categoryId.equals(o.optString("category_id"))) {
            return false;
        }
        return query == null || o.optString("name").toLowerCase().contains(query.toLowerCase());
    }

    /**
     * Elements that are not objects are skipped. A parse error is thrown by the JSONArray
     * constructor before the loop, so the caught case always returns an empty list.
     */
    private List<JSONObject> read(String key) {
        List<JSONObject> list = new ArrayList<>();
        String json = prefs.getString(key, null);
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o != null) {
                    list.add(o);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<StreamItem> playlist() {
        // Unlike read, this does not catch a malformed playlist, so Gson's exception reaches the
        // caller. A null result from fromJson becomes an empty list.
        String json = prefs.getString("json_playlist", null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<StreamItem> list = new Gson().fromJson(json, new TypeToken<ArrayList<StreamItem>>() {}.getType());
        return list == null ? new ArrayList<StreamItem>() : list;
    }

    /**
     * The test ignores case, so a URL ending in .MKV or containing /Movie/ counts as a movie. A
     * null URL never does.
     */
    private static boolean isMovieUrl(String url) {
        String path = url == null ? "" : url.toLowerCase();
        return path.contains("/movie/") || path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi");
    }
}
