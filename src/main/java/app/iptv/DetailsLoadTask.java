/*
 * Runs one of three background jobs, chosen by the constructor used, and hands the outcome back on
 * the main thread. The two search modes put up to 20 channel or movie entries into results and
 * report to the search screen. The details mode fetches one JSON response and turns its info and
 * movie_data objects into a MovieInfo and a MovieSource. It then fills the whole details screen
 * from them, starts the cast loader and retries on failure. doInBackground returns "1" on success
 * and "0" when anything throws, and onPostExecute branches on that string. All three lifecycle
 * methods switch on the same mode field, so each constructor fixes which casts are valid for
 * listener, store, argument and extra.
 */
package app.iptv;

import models.FavoriteMovie;
import app.models.MovieInfo;
import app.models.MovieSource;
import models.StreamItem;

import utils.AppUtils;

import network.ApiRequest;

import app.session2.ClickAction;

import helpers.AdapterHelper;

import app.image.ImageLoader;
import app.image.ImageRequest;

import toasts.ToastUtils;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.media.session.w_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.SearchActivity;

import app.adapters.CardAdapter;
import app.adapters.OnMovieItemClickListener;

import app.handlers.DetailsMovieClickListener;
import app.handlers.PosterLoadCallback;
import app.handlers.SearchItemListener;
import app.handlers.SearchResultCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

// Classe para buscar itens e carregar detalhes de filmes de forma assíncrona.
// mode: 0 = busca de canais, 1 = busca de filmes, 2 = detalhes de um filme.

public final class DetailsLoadTask extends AsyncTask<String, Void, String> {
    /**
     * Receives the outcome: a SearchResultCallback in mode 0, and in modes 1 and 2 a ClickAction
     * whose target is cast to the search or details activity.
     */
    public final Object listener;
    /**
     * An AdapterHelper in the two search modes and a w_2 built from the details activity in mode
     * 2; the cast in each branch depends on this pairing.
     */
    public final Object store;
    /**
     * The search text in modes 0 and 1, or the ApiRequest passed to AppUtils.fetchResponse in mode
     * 2.
     */
    public final Object argument;
    /**
     * Filled in doInBackground and read in onPostExecute: StreamItem entries in mode 0,
     * FavoriteMovie entries in mode 1, and at most one MovieInfo in mode 2.
     */
    public final ArrayList results = new ArrayList();
    /**
     * In the search modes, the Boolean flag that picks the playlist as the source. In mode 2, a
     * list that receives the MovieSource parsed from movie_data.
     */
    public final Serializable extra;
    /**
     * Only the three constructors set it, so the default branch of each switch always means the
     * details mode.
     */
    public final int mode;

    /**
     * Channel search: onPreExecute calls callback.onStart, and onPostExecute passes the status and
     * the collected StreamItem entries to callback.onResult.
     */
    public DetailsLoadTask(SearchActivity activity, Boolean isFavorite, String query, SearchResultCallback callback) {
        this.mode = 0;
        this.listener = callback;
        this.extra = isFavorite;
        this.argument = query;
        this.store = new AdapterHelper(activity, 10);
    }

    /**
     * Movie search: onPostExecute writes straight into the SearchActivity held as
     * clickAction.target, so that target must be a SearchActivity or the cast there fails.
     */
    public DetailsLoadTask(SearchActivity activity, Boolean isFavorite, String query, ClickAction clickAction) {
        this.mode = 1;
        this.listener = clickAction;
        this.extra = isFavorite;
        this.argument = query;
        this.store = new AdapterHelper(activity, 10);
    }

    /**
     * Details load: clickAction.target must be a DetailsMovieActivity. extra starts as an empty
     * list so that doInBackground can add the MovieSource to it.
     */
    public DetailsLoadTask(DetailsMovieActivity activity, ClickAction clickAction, ApiRequest apiRequest) {
        this.mode = 2;
        this.listener = clickAction;
        this.argument = apiRequest;
        this.store = new w_2(activity);
        this.extra = new ArrayList();
    }

    /**
     * Runs off the main thread. Every branch returns "1" when it completes and "0" when any
     * Exception is caught, and onPostExecute reads only that string to choose between the success
     * and failure paths.
     */
    @Override // android.os.AsyncTask
    public final String doInBackground(String... params) {
        switch (this.mode) {
            case 0:
                String query = (String) this.argument;
                AdapterHelper adapterHelper = (AdapterHelper) this.store;
                try {
                    ArrayList arrayList = new ArrayList();
                    // Boolean.TRUE.equals treats a null flag as false, so a null flag searches
                    // through the helper instead of the playlist.
                    boolean equals = Boolean.TRUE.equals((Boolean) this.extra);
                    ArrayList arrayList2 = this.results;
                    // Playlist branch: every stream whose name contains the query, ignoring case,
                    // is collected; for example, the query "news" matches "World NEWS HD". A
                    // stream with a null name throws here, and the task returns "0".
                    if (equals) {
                        ArrayList arrayList3 = new ArrayList(adapterHelper.getPlaylistStreams());
                        Iterator it = arrayList3.iterator();
                        while (it.hasNext()) {
                            StreamItem streamItem = (StreamItem) it.next();
                            if (streamItem.name.toLowerCase().contains(query.toLowerCase())) {
                                arrayList.add(streamItem);
                            }
                        }
                    } else {
                        // Helper branch: whatever searchStreams returns is kept as it is, with no
                        // further name check in this task.
                        arrayList.addAll(adapterHelper.searchStreams(query));
                    }
                    // Only the first 20 candidates are copied into results; for 35 matches,
                    // indices 0 to 19 are kept and the rest are dropped.
                    int min = Math.min(20, arrayList.size());
                    for (int i10 = 0; i10 < min; i10++) {
                        arrayList2.add((StreamItem) arrayList.get(i10));
                    }
                    return "1";
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return "0";
                }
            case 1:
                String movieQuery = (String) this.argument;
                AdapterHelper adapterHelper2 = (AdapterHelper) this.store;
                try {
                    // Unlike mode 0, the flag is unboxed directly, so a null flag throws and the
                    // task returns "0".
                    ArrayList arrayList4 = new ArrayList();
                    // Every candidate is tested against the name, and the first 20 matches are
                    // kept. For example, with the playlist flag set, a match at position 25 is
                    // still returned.
                    if (((Boolean) this.extra).booleanValue()) {
                        arrayList4.addAll(adapterHelper2.getPlaylistMovies());
                    } else {
                        // The searchMovies output still goes through the name check below, so both
                        // sources are filtered the same way.
                        arrayList4.addAll(adapterHelper2.searchMovies(movieQuery));
                    }
                    int min2 = arrayList4.size();
                    // The loop ends when results reaches 20 or the candidates run out. With 100
                    // candidates and a match at every tenth index, it keeps all 10 matches after
                    // reading the whole list.
                    for (int i11 = 0; i11 < min2 && this.results.size() < 20; i11++) {
                        FavoriteMovie favoriteMovie = (FavoriteMovie) arrayList4.get(i11);
                        if (favoriteMovie.name.toLowerCase().contains(movieQuery.toLowerCase())) {
                            this.results.add(favoriteMovie);
                        }
                    }
                    return "1";
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return "0";
                }
            default:
                try {
                    // Parses the text that AppUtils.fetchResponse returns for ((w_2) store).m()
                    // and the ApiRequest. A body that is not a JSON object throws and gives "0".
                    JSONObject jSONObject = new JSONObject(AppUtils.fetchResponse(((w_2) this.store).m(), (ApiRequest) this.argument));
                    // info is optional. When it is absent, results stays empty and onPostExecute
                    // builds a fallback MovieInfo from the activity's stream fields.
                    if (jSONObject.has("info")) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("info");
                        // Each info field falls back to an empty string when its key is missing,
                        // so a partial info object still yields a MovieInfo.
                        String string = jSONObject2.has("tmdb_id") ? jSONObject2.getString("tmdb_id") : "";
                        String string2 = jSONObject2.has("name") ? jSONObject2.getString("name") : "";
                        String string3 = jSONObject2.has("movie_image") ? jSONObject2.getString("movie_image") : "";
                        String string4 = jSONObject2.has("release_date") ? jSONObject2.getString("release_date") : "";
                        String string5 = jSONObject2.has("episode_run_time") ? jSONObject2.getString("episode_run_time") : "";
                        String string6 = jSONObject2.has("youtube_trailer") ? jSONObject2.getString("youtube_trailer") : "";
                        String string7 = jSONObject2.has("director") ? jSONObject2.getString("director") : "";
                        String string8 = jSONObject2.has("cast") ? jSONObject2.getString("cast") : "";
                        String string9 = jSONObject2.has("plot") ? jSONObject2.getString("plot") : "";
                        String string10 = jSONObject2.has("genre") ? jSONObject2.getString("genre") : "";
                        String string11 = jSONObject2.has("rating") ? jSONObject2.getString("rating") : "";
                        // The argument order is tmdb id, name, image, release date, run time,
                        // trailer, director, cast, plot, genre, rating; the fallback in
                        // onPostExecute follows the same order.
                        MovieInfo movieInfo = new MovieInfo(string, string2, string3, string4, string5, string6, string7, string8, string9, string10, string11);
                        this.results.add(movieInfo);
                    }
                    // Unlike info, the three movie_data keys are read with getString and no has
                    // check. A missing stream_id, name or container_extension therefore throws,
                    // and the whole task returns "0" even if a MovieInfo was already added.
                    if (jSONObject.has("movie_data")) {
                        JSONObject jSONObject3 = jSONObject.getJSONObject("movie_data");
                        String string12 = jSONObject3.getString("stream_id");
                        String string13 = jSONObject3.getString("name");
                        MovieSource movieSource = new MovieSource(string12, string13, jSONObject3.getString("container_extension"));
                        ((ArrayList) this.extra).add(movieSource);
                    }
                    return "1";
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return "0";
                }
        }
    }

    /**
     * Runs on the main thread with the status from doInBackground and hands the collected data to
     * the screen chosen by mode; super.onPostExecute is called last in every mode.
     */
    @Override // android.os.AsyncTask
    public final void onPostExecute(String str) {
        switch (this.mode) {
            // The callback gets the status and results as they stand, which can be an empty list.
            case 0:
                ((SearchResultCallback) this.listener).onResult(str, this.results);
                break;
            case 1:
                SearchActivity searchActivity = (SearchActivity) ((ClickAction) this.listener).target;
                // The progress bar is hidden before the isFinishing check, so it is cleared even
                // when the rest of the work is skipped.
                searchActivity.progressBar.setVisibility(View.GONE);
                if (!searchActivity.isFinishing()) {
                    if (str.equals("1")) {
                        ArrayList movies = this.results;
                        // A successful search with no matches is shown through
                        // updateLoadingState(true) and the no-data message rather than as an empty
                        // list.
                        if (movies.isEmpty()) {
                            searchActivity.updateLoadingState(true);
                            ToastUtils.show(searchActivity, searchActivity.getString(R.string.err_no_data), 0);
                        } else {
                            // The adapter and the SearchItemListener are given the same results
                            // list.
                            CardAdapter adapter = new CardAdapter(searchActivity, movies, (OnMovieItemClickListener) new SearchItemListener(searchActivity, movies, 0));
                            searchActivity.resultsRecycler.setAdapter(adapter);
                            searchActivity.updateLoadingState(false);
                        }
                    } else {
                        ToastUtils.show(searchActivity, searchActivity.getString(R.string.request_error), 0);
                        searchActivity.updateLoadingState(true);
                    }
                }
                break;
            default:
                ClickAction clickAction = (ClickAction) this.listener;
                // The MovieSource list filled in doInBackground; it is empty when the response had
                // no movie_data.
                ArrayList arrayList = (ArrayList) this.extra;
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) clickAction.target;
                // Nothing is touched once the activity is finishing, and that includes the retry
                // counter.
                if (!detailsMovieActivity.isFinishing()) {
                    if (str.equals("1")) {
                        ArrayList movieInfos = this.results;
                        if (!movieInfos.isEmpty()) {
                            // Only the first MovieInfo is used; doInBackground adds at most one.
                            detailsMovieActivity.movieInfo = (MovieInfo) movieInfos.get(0);
                        } else {
                            // Fallback used when info was missing. Name, icon and rating come from
                            // the stream fields already on the activity, and the run time is "0".
                            // The empty tmdb id hides the cast section below, and the empty
                            // trailer hides the trailer label.
                            detailsMovieActivity.movieInfo = new MovieInfo("", detailsMovieActivity.streamName, detailsMovieActivity.streamIcon, "N/A", "0", "", "N/A", "N/A", "N/A", "N/A", detailsMovieActivity.streamRating);
                        }
                        // currentDownload is overwritten only when movie_data was parsed;
                        // otherwise it keeps whatever value the activity already had.
                        if (!arrayList.isEmpty()) {
                            detailsMovieActivity.currentDownload = (MovieSource) arrayList.get(0);
                        }
                        detailsMovieActivity.contentLayout.setVisibility(View.VISIBLE);
                        DetailsMovieActivity.hideLoading(detailsMovieActivity);
                        MovieSource movieSource = detailsMovieActivity.currentDownload;
                        if (movieSource != null) {
                            // The icon is ic_download only when isDownloaded returns exactly
                            // FALSE; TRUE or null show ic_download_done. The check uses the
                            // activity's streamId and the container extension as formatted by
                            // AppUtils.
                            if (Boolean.FALSE.equals(detailsMovieActivity.storageHelper.isDownloaded(detailsMovieActivity.streamId, AppUtils.formatExtension(movieSource.containerExtension)))) {
                                ((ImageView) detailsMovieActivity.findViewById(R.id.iv_download)).setImageResource(R.drawable.ic_download);
                            } else {
                                ((ImageView) detailsMovieActivity.findViewById(R.id.iv_download)).setImageResource(R.drawable.ic_download_done);
                            }
                        } else {
                            // With no source, the download view is hidden.
                            detailsMovieActivity.findViewById(R.id.iv_download).setVisibility(View.GONE);
                        }
                        // These checks run after the icon is chosen. If u() returns false, or the
                        // ui_download preference (default true) is off, the download view is
                        // hidden even when a source exists.
                        if (!detailsMovieActivity.prefs.u()) {
                            detailsMovieActivity.findViewById(R.id.iv_download).setVisibility(View.GONE);
                        } else if (!((SharedPreferences) detailsMovieActivity.prefs.preferences).getBoolean("ui_download", true)) {
                            detailsMovieActivity.findViewById(R.id.iv_download).setVisibility(View.GONE);
                        }
                        detailsMovieActivity.updateDownloadProgress();
                        String str2 = "null";
                        // An empty image path is replaced by the text "null" before loading, and
                        // the placeholder drawable is set on the request before it targets
                        // posterView.
                        ImageRequest h10 = ImageLoader.get().load(detailsMovieActivity.movieInfo.movieImage.isEmpty() ? "null" : detailsMovieActivity.movieInfo.movieImage);
                        h10.placeholder(R.drawable.placeholder);
                        h10.into(detailsMovieActivity.posterView, null);
                        // The rating text is passed unparsed to AppUtils.showRating together with
                        // the five star views.
                        AppUtils.showRating(detailsMovieActivity.movieInfo.rating, detailsMovieActivity.ratingStar1, detailsMovieActivity.ratingStar2, detailsMovieActivity.ratingStar3, detailsMovieActivity.ratingStar4, detailsMovieActivity.ratingStar5);
                        // playButton shows the favorite state: ic_fav_on only when isFavorite
                        // returns TRUE for the fav_movie list and this streamId, and ic_fav_off
                        // for FALSE or null.
                        detailsMovieActivity.playButton.setImageResource(Boolean.TRUE.equals(detailsMovieActivity.storageHelper.isFavorite("fav_movie", detailsMovieActivity.streamId)) ? R.drawable.ic_fav_on : R.drawable.ic_fav_off);
                        detailsMovieActivity.titleView.setText(detailsMovieActivity.movieInfo.name);
                        // The director reads N/A when it is empty or equals the text null; the
                        // other text fields are set exactly as stored.
                        detailsMovieActivity.directorView.setText(detailsMovieActivity.movieInfo.director.isEmpty() || detailsMovieActivity.movieInfo.director.equals("null") ? "N/A" : detailsMovieActivity.movieInfo.director);
                        detailsMovieActivity.yearView.setText(detailsMovieActivity.movieInfo.releaseDate);
                        detailsMovieActivity.genreView.setText(detailsMovieActivity.movieInfo.genre);
                        detailsMovieActivity.castView.setText(detailsMovieActivity.movieInfo.cast);
                        TextView textView = detailsMovieActivity.durationView;
                        String runTime = detailsMovieActivity.movieInfo.episodeRunTime;
                        String duration = "0";
                        // A non-empty run time is parsed as an int and split with /60 and %60, so
                        // "135" gives formatDuration(2, 15). An empty value, or text that is not
                        // an integer such as "1h 30m", leaves the label at "0"; a parse failure is
                        // caught here.
                        try {
                            if (!runTime.isEmpty()) {
                                int parseInt = Integer.parseInt(runTime);
                                duration = AppUtils.formatDuration(parseInt / 60, parseInt % 60);
                            }
                        } catch (Exception e13) {
                            e13.printStackTrace();
                        }
                        textView.setText(duration);
                        detailsMovieActivity.plotView.setText(detailsMovieActivity.movieInfo.plot);
                        // The trailer label is shown only when youtubeTrailer is non-empty, so the
                        // fallback MovieInfo always hides it.
                        detailsMovieActivity.findViewById(R.id.tv_trailer).setVisibility(detailsMovieActivity.movieInfo.youtubeTrailer.isEmpty() ? View.GONE : View.VISIBLE);
                        // The download view gets its click listener even when it was hidden above.
                        detailsMovieActivity.findViewById(R.id.iv_download).setOnClickListener(new DetailsMovieClickListener(detailsMovieActivity, 6));
                        ImageView imageView = (ImageView) detailsMovieActivity.findViewById(R.id.backdrop);
                        String str3 = detailsMovieActivity.movieInfo.movieImage;
                        // A null or empty image path puts the placeholder resource on the backdrop
                        // without any request.
                        if (str3 == null || str3.isEmpty()) {
                            imageView.setImageResource(detailsMovieActivity.placeholderRes);
                        } else {
                            try {
                                // The callback is stored as the view's tag, so the view holds a
                                // reference to it while the request loads into it. Any exception
                                // while this is set up falls back to the placeholder.
                                PosterLoadCallback callback = new PosterLoadCallback(detailsMovieActivity, imageView, 0);
                                imageView.setTag(callback);
                                ImageRequest h11 = ImageLoader.get().load(detailsMovieActivity.movieInfo.movieImage.isEmpty() ? str2 : detailsMovieActivity.movieInfo.movieImage);
                                h11.placeholder(detailsMovieActivity.placeholderRes);
                                h11.intoTarget(callback);
                            } catch (Exception e14) {
                                e14.printStackTrace();
                                imageView.setImageResource(detailsMovieActivity.placeholderRes);
                            }
                        }
                        // The cast section needs both the ui_cast preference (default true) and a
                        // tmdb id; otherwise its title, list and progress views are hidden.
                        if (((SharedPreferences) detailsMovieActivity.prefs.preferences).getBoolean("ui_cast", true)) {
                            if (detailsMovieActivity.movieInfo.tmdbId.isEmpty()) {
                                detailsMovieActivity.findViewById(R.id.tv_cast_title).setVisibility(View.GONE);
                                detailsMovieActivity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
                                detailsMovieActivity.findViewById(R.id.pb_cast).setVisibility(View.GONE);
                            } else {
                                String tmdbId = detailsMovieActivity.movieInfo.tmdbId;
                                ArrayList castList = new ArrayList();
                                // RemoteLoadTask gets the tmdb id and a new empty list; this task
                                // only starts it and does not wait for it.
                                new RemoteLoadTask(detailsMovieActivity, tmdbId, castList).execute(new String[0]);
                            }
                        } else {
                            detailsMovieActivity.findViewById(R.id.tv_cast_title).setVisibility(View.GONE);
                            detailsMovieActivity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
                            detailsMovieActivity.findViewById(R.id.pb_cast).setVisibility(View.GONE);
                        }
                    } else {
                        // Tenta carregar de novo até 3 vezes antes de mostrar o erro.
                        int i10 = detailsMovieActivity.retryCount;
                        // For example, with retryCount at 0, the first failure sets it to 1, shows
                        // "Server Error - 1/3" and calls loadMovieInfo again.
                        if (i10 < 3) {
                            detailsMovieActivity.retryCount = i10 + 1;
                            Toast.makeText(detailsMovieActivity, "Server Error - " + detailsMovieActivity.retryCount + "/3", 0).show();
                            detailsMovieActivity.loadMovieInfo();
                        } else {
                            // The counter is reset to 1, not 0. After this final error, a later
                            // failing load therefore retries twice (counts 2 and 3) before the
                            // error toast appears again.
                            detailsMovieActivity.retryCount = 1;
                            ToastUtils.show(detailsMovieActivity, detailsMovieActivity.getString(R.string.request_error), 0);
                            DetailsMovieActivity.hideLoading(detailsMovieActivity);
                        }
                    }
                }
                break;
        }
        super.onPostExecute(str);
    }

    /**
     * Runs on the main thread before doInBackground and puts each screen into its loading state.
     */
    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.mode) {
            // Mode 0 signals the start through callback.onStart; mode 1 calls showControls on the
            // ClickAction.
            case 0:
                ((SearchResultCallback) this.listener).onStart();
                break;
            case 1:
                ((ClickAction) this.listener).showControls();
                break;
            default:
                DetailsMovieActivity detailsMovieActivity = (DetailsMovieActivity) ((ClickAction) this.listener).target;
                // When x() returns TRUE, the content is hidden and adContainer is emptied with
                // removeAllViews before the inline loader is added, so only one loader view is
                // present after each run. Otherwise the content stays visible and loadingDialog is
                // used.
                if (Boolean.TRUE.equals(detailsMovieActivity.prefs.x())) {
                    detailsMovieActivity.contentLayout.setVisibility(View.GONE);
                    detailsMovieActivity.adContainer.setVisibility(View.VISIBLE);
                    detailsMovieActivity.adContainer.removeAllViews();
                    View inflate = ((LayoutInflater) detailsMovieActivity.getSystemService("layout_inflater")).inflate(R.layout.layout_loader_inline, (ViewGroup) null);
                    detailsMovieActivity.adContainer.addView(inflate);
                } else {
                    detailsMovieActivity.contentLayout.setVisibility(View.VISIBLE);
                    // The dialog is shown only when it is not already showing.
                    if (!detailsMovieActivity.loadingDialog.isShowing()) {
                        detailsMovieActivity.loadingDialog.show();
                    }
                }
                break;
        }
        super.onPreExecute();
    }
}
