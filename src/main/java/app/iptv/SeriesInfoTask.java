/*
 * Fetches one series' JSON in the background and fills the details screen with it on the main
 * thread. doInBackground only builds info, seasons and episodesBySeason. onPostExecute first
 * dismisses the loading dialog shown in onPreExecute. If the activity is still alive and the load
 * succeeded, it writes the texts, rating, poster and trailer button. It then appends the seasons
 * and episode lists to the activity's collections before calling showSeasons.
 */
package app.iptv;

import android.os.AsyncTask;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsSeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.handlers.PosterLoadCallback;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.models.CategoryItem;
import models.EpgEntry;
import network.ApiRequest;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * Loads a series' details (Xtream get_series_info) for DetailsSeriesActivity: the info texts, the
 * seasons and the episodes of each season (EpgEntry: id, title, image, container).
 */
public final class SeriesInfoTask extends AsyncTask<String, Void, String> {

    public final DetailsSeriesActivity activity;
    public final ApiRequest request;
    /**
     * Starts empty, so a reply without an info object makes every optString in onPostExecute fall
     * back to its default.
     */
    public JSONObject info = new JSONObject();
    public final ArrayList<CategoryItem> seasons = new ArrayList<>();
    /**
     * Keyed by season number as the server writes it; each value is a list of EpgEntry.
     */
    public final HashMap<String, ArrayList> episodesBySeason = new HashMap<>();

    public SeriesInfoTask(DetailsSeriesActivity activity, ApiRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onPreExecute() {
        activity.loadingDialog.show();
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            JSONObject json = new JSONObject(AppUtils.fetchResponse(new w_2(activity).m(), request));
            if (json.optJSONObject("info") != null) {
                info = json.getJSONObject("info");
            }
            JSONObject episodes = json.optJSONObject("episodes");
            JSONArray seasonList = json.optJSONArray("seasons");
            // A series with no episodes object still counts as loaded: the info is shown and the
            // season list stays empty.
            if (episodes == null) {
                return "1";
            }
            // Seasons in the server's order, named as the server names them.
            ArrayList<String> numbers = new ArrayList<>();
            // The null check in the loop condition skips this pass when there is no seasons array.
            // Seasons listed here but absent from episodes are dropped, so no season row is shown
            // with nothing under it.
            for (int i = 0; seasonList != null && i < seasonList.length(); i++) {
                String number = seasonList.getJSONObject(i).optString("season_number");
                if (episodes.has(number)) {
                    numbers.add(number);
                    // For example, season_number 2 with no name becomes "Season 2".
                    seasons.add(new CategoryItem(seasonList.getJSONObject(i).optString("name", "Season " + number), number));
                }
            }
            // Episode keys that are missing from the seasons array are appended after the listed
            // ones, in the order keys() yields them. This way every episode group gets a season
            // row.
            for (Iterator<String> keys = episodes.keys(); keys.hasNext(); ) {
                String number = keys.next();
                // contains keeps each season only once, even when it appears in both places.
                if (!numbers.contains(number)) {
                    numbers.add(number);
                    seasons.add(new CategoryItem("Season " + number, number));
                }
            }
            for (String number : numbers) {
                // getJSONArray throws if a season's value is not an array, which fails the whole
                // load with status "0".
                JSONArray list = episodes.getJSONArray(number);
                ArrayList items = new ArrayList();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject episode = list.getJSONObject(i);
                    JSONObject episodeInfo = episode.optJSONObject("info");
                    // The image comes from the episode's nested info.movie_image and is "" when
                    // info is absent.
                    items.add(new EpgEntry(episode.optString("id"), episode.optString("title"),
                            episodeInfo == null ? "" : episodeInfo.optString("movie_image"), episode.optString("container_extension")));
                }
                episodesBySeason.put(number, items);
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        // The dialog is dismissed before the isFinishing check, so it is closed in every outcome.
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        // A finishing activity gets no view updates.
        if (activity.isFinishing()) {
            return;
        }
        if (!status.equals("1")) {
            ToastUtils.show(activity, activity.getString(R.string.request_error), 0);
            return;
        }
        ((TextView) activity.findViewById(R.id.movieTitleTextView)).setText(info.optString("name", activity.seriesName));
        ((TextView) activity.findViewById(R.id.genreTextView)).setText(info.optString("genre"));
        ((TextView) activity.findViewById(R.id.plotTextView)).setText(info.optString("plot"));
        // Server values take priority; the activity's own name, rating and cover are used only
        // when info lacks them.
        AppUtils.showRating(info.optString("rating", activity.seriesRating), activity.findViewById(R.id.star1ImageView),
                activity.findViewById(R.id.star2ImageView), activity.findViewById(R.id.star3ImageView),
                activity.findViewById(R.id.star4ImageView), activity.findViewById(R.id.star5ImageView));
        String cover = info.optString("cover", activity.seriesCover);
        // An empty or missing cover is loaded as the literal "null", the same convention the
        // episode rows use.
        ImageRequest poster = ImageLoader.get().load(cover == null || cover.isEmpty() ? "null" : cover);
        poster.placeholder(R.drawable.placeholder);
        poster.into(activity.findViewById(R.id.moviePosterImageView), null);
        // The backdrop is loaded only for a real cover. The callback is stored as the view's tag,
        // so the view holds a reference to it while the load is pending.
        if (cover != null && !cover.isEmpty()) {
            ImageView backdrop = activity.findViewById(R.id.backdrop);
            PosterLoadCallback callback = new PosterLoadCallback(activity, backdrop, 1);
            backdrop.setTag(callback);
            ImageLoader.get().load(cover).intoTarget(callback);
        }
        activity.youtubeTrailer = info.optString("youtube_trailer");
        // The trailer button is shown only when youtube_trailer is non-empty.
        activity.findViewById(R.id.tv_trailer).setVisibility(activity.youtubeTrailer.isEmpty() ? View.GONE : View.VISIBLE);
        // Appends to the activity's lists rather than replacing them; showSeasons then reads them.
        activity.categories.addAll(seasons);
        activity.seasonEpisodes.putAll(episodesBySeason);
        activity.showSeasons();
    }
}
