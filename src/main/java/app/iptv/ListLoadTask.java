/*
 * Loads one page, or one fixed slice, of live channels, movies or series off the main thread and
 * returns it through a callback. The constructor fixes mode and type. Favorites and recents come
 * from AccountDatabase, type 3 sorts the helper's full list and keeps the top entries, and any
 * other type pages through the category named by query. onPreExecute calls the callback's onStart,
 * and doInBackground fills results and returns "1", or "0" when an Exception is caught.
 * onPostExecute then passes both to onResult.
 */
package app.iptv;

import base.BaseActivity;

import callbacks.LiveListCallback;

import models.ChannelItem;
import models.FavoriteMovie;

import database.AccountDatabase;

import android.os.AsyncTask;

import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.SeriesActivity;

import sorting.StreamComparator;

import helpers.AdapterHelper;

import app.ui.ListCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

// Classe para carregar listas (canais ao vivo, filmes ou séries) de forma assíncrona, por página.
// mode: 0 = canais ao vivo, 1 = filmes, 2 = séries.
// type: 1 = favoritos, 2 = recentes, 3 = lista completa ordenada, outros = categoria indicada em query.

public final class ListLoadTask extends AsyncTask<String, Void, String> {
    /**
     * A LiveListCallback in mode 0 and a ListCallback in modes 1 and 2; the casts in onPreExecute
     * and onPostExecute rely on this pairing.
     */
    public final Object listener;
    public final int type;
    public final String query;
    /**
     * Page numbers start at 1. Page 0 makes the start index negative: the live and series category
     * branches then throw and return "0", and so does the movie branch when its list is not empty.
     */
    public final int page;
    /**
     * Supplies the full stream lists and the ordering preferences.
     */
    public final AdapterHelper helper;
    /**
     * Backs the favorites and recents lists, which are read by keys such as fav_live or
     * recent_movie.
     */
    public final AccountDatabase store;
    /**
     * Filled by doInBackground and handed to the callback as it is, so it can be empty with status
     * "1".
     */
    public final ArrayList results = new ArrayList();
    public final int mode;

    public ListLoadTask(BaseActivity activity, int page, String query, int type, LiveListCallback callback) {
        this.mode = 0;
        this.listener = callback;
        this.type = type;
        this.query = query;
        this.page = page;
        this.helper = new AdapterHelper(activity, 10);
        this.store = new AccountDatabase(activity);
    }

    public ListLoadTask(MovieActivity activity, int page, String query, int type, ListCallback callback) {
        this.mode = 1;
        this.listener = callback;
        this.type = type;
        this.query = query;
        this.page = page;
        this.helper = new AdapterHelper(activity, 10);
        this.store = new AccountDatabase(activity);
    }

    public ListLoadTask(SeriesActivity activity, int page, String query, int type, ListCallback callback) {
        this.mode = 2;
        this.listener = callback;
        this.type = type;
        this.query = query;
        this.page = page;
        this.helper = new AdapterHelper(activity, 10);
        this.store = new AccountDatabase(activity);
    }

    // Tenta os getters conhecidos por reflexão; devolve 0 se nenhum funcionar.
    public static int parseSeriesId(ChannelItem item) {
        // Getters are tried in the order getSeriesId, getSeriesID, getId. Any failure in a step
        // moves on to the next: the method is missing, invoke throws, or the value's text is not
        // an integer (a null value becomes "null"). For example, getSeriesId returning "12a" falls
        // through to getSeriesID.
        try {
            Method getSeriesId = item.getClass().getMethod("getSeriesId", new Class[0]);
            Object value = getSeriesId.invoke(item, new Object[0]);
            return Integer.parseInt(String.valueOf(value));
        } catch (Throwable th) {
            try {
                Method getSeriesID = item.getClass().getMethod("getSeriesID", new Class[0]);
                Object value2 = getSeriesID.invoke(item, new Object[0]);
                return Integer.parseInt(String.valueOf(value2));
            } catch (Throwable th2) {
                try {
                    Method getId = item.getClass().getMethod("getId", new Class[0]);
                    Object value3 = getId.invoke(item, new Object[0]);
                    return Integer.parseInt(String.valueOf(value3));
                } catch (Throwable th3) {
                    return 0;
                }
            }
        }
    }

    /**
     * Every branch ends in "1" unless an Exception is caught, in which case it returns "0".
     */
    @Override // android.os.AsyncTask
    public final String doInBackground(String... params) {
        switch (this.mode) {
            case 0:
                try {
                    switch (this.type) {
                        case 1:
                            // The helper's reverse flag is passed into the database query rather
                            // than applied here.
                            this.results.addAll(this.store.getLiveList("fav_live", this.helper.isReverseOrder().booleanValue()));
                            break;
                        case 2:
                            this.results.addAll(this.store.getLiveList("recent_live", this.helper.isReverseOrder().booleanValue()));
                            break;
                        case 3:
                            // Sorts with StreamComparator(2), reverses to get descending
                            // comparator order and keeps the first 100. Those 100 are reversed
                            // again if isReverseOrder is on. For example, 250 channels yield 100
                            // entries.
                            ArrayList arrayList = new ArrayList(this.helper.getAllLiveStreams());
                            if (!arrayList.isEmpty()) {
                                Collections.sort(arrayList, new StreamComparator(2));
                                Collections.reverse(arrayList);
                                this.results.addAll(arrayList.subList(0, Math.min(100, arrayList.size())));
                                if (this.helper.isReverseOrder().booleanValue() && !this.results.isEmpty()) {
                                    Collections.reverse(this.results);
                                    break;
                                }
                            }
                            break;
                        default:
                            // With reverse order on, the whole category is reversed before paging,
                            // so page 1 starts from the end of the original list.
                            ArrayList arrayList2 = new ArrayList(this.helper.getStreamsByCategory(this.query));
                            if (this.helper.isReverseOrder().booleanValue()) {
                                Collections.reverse(arrayList2);
                            }
                            // 20 per page: page 3 covers indices 40 to 59. With 45 channels it
                            // returns 40 to 44, and a page past the end returns an empty list with
                            // status "1".
                            int i10 = (this.page - 1) * 20;
                            int i11 = i10 + 20;
                            int min = Math.min(arrayList2.size(), i11);
                            if (i10 < min) {
                                this.results.addAll(arrayList2.subList(i10, min));
                                break;
                            }
                            break;
                    }
                    return "1";
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return "0";
                }
            case 1:
                try {
                    switch (this.type) {
                        case 1:
                            // The same favorites and recents pattern as channels, using the movie
                            // keys.
                            this.results.addAll(this.store.getMovieList("fav_movie", this.helper.isReverseOrder().booleanValue()));
                            break;
                        case 2:
                            this.results.addAll(this.store.getMovieList("recent_movie", this.helper.isReverseOrder().booleanValue()));
                            break;
                        case 3:
                            ArrayList arrayList3 = new ArrayList(this.helper.getAllMovies());
                            if (!arrayList3.isEmpty()) {
                                // Same steps as channel type 3, but with StreamComparator(3), a
                                // limit of 50, and the movie_order preference (default false) in
                                // place of isReverseOrder.
                                Collections.sort(arrayList3, new StreamComparator(3));
                                Collections.reverse(arrayList3);
                                for (int i12 = 0; i12 < Math.min(50, arrayList3.size()); i12++) {
                                    this.results.add((FavoriteMovie) arrayList3.get(i12));
                                }
                                if (Boolean.TRUE.equals(this.helper.preferences.getBoolean("movie_order", false))) {
                                    Collections.reverse(this.results);
                                    break;
                                }
                            }
                            break;
                        default:
                            ArrayList arrayList4 = new ArrayList(this.helper.getMoviesByCategory(this.query));
                            // Movies take their order from the movie_order preference, not from
                            // isReverseOrder as channels do.
                            if (Boolean.TRUE.equals(this.helper.preferences.getBoolean("movie_order", false))) {
                                Collections.reverse(arrayList4);
                            }
                            if (!arrayList4.isEmpty()) {
                                // 15 per page: page 2 covers indices 15 to 29, so 20 movies give
                                // 15 to 19. An empty category skips paging and returns an empty
                                // list.
                                int i13 = (this.page - 1) * 15;
                                int min2 = Math.min(i13 + 15, arrayList4.size());
                                while (i13 < min2) {
                                    this.results.add((FavoriteMovie) arrayList4.get(i13));
                                    i13++;
                                }
                                break;
                            }
                            break;
                    }
                    return "1";
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return "0";
                }
            default:
                try {
                    switch (this.type) {
                        case 1:
                            // Series ordering uses isSeriesReverseOrder in every branch.
                            this.results.addAll(this.store.getSeriesList("fav_series", this.helper.isSeriesReverseOrder().booleanValue()));
                            break;
                        case 2:
                            this.results.addAll(this.store.getSeriesList("recent_series", this.helper.isSeriesReverseOrder().booleanValue()));
                            break;
                        case 3:
                            ArrayList arrayList5 = new ArrayList(this.helper.getAllSeries());
                            if (!arrayList5.isEmpty()) {
                                // Same steps as channel type 3, but with StreamComparator(4) and a
                                // limit of 50.
                                Collections.sort(arrayList5, new StreamComparator(4));
                                Collections.reverse(arrayList5);
                                this.results.addAll(arrayList5.subList(0, Math.min(50, arrayList5.size())));
                                if (this.helper.isSeriesReverseOrder().booleanValue() && !this.results.isEmpty()) {
                                    Collections.reverse(this.results);
                                    break;
                                }
                            }
                            break;
                        default:
                            ArrayList arrayList6 = new ArrayList(this.helper.getSeriesByCategory(this.query));
                            if (this.helper.isSeriesReverseOrder().booleanValue()) {
                                Collections.reverse(arrayList6);
                            }
                            // 15 per page as for movies, with the same past-the-end behavior as
                            // the channel branch: page 2 of 20 series returns indices 15 to 19.
                            int i14 = (this.page - 1) * 15;
                            int i15 = i14 + 15;
                            int min3 = Math.min(arrayList6.size(), i15);
                            if (i14 < min3) {
                                this.results.addAll(arrayList6.subList(i14, min3));
                                break;
                            }
                            break;
                    }
                    return "1";
                } catch (Exception e12) {
                    e12.printStackTrace();
                    return "0";
                }
        }
    }

    /**
     * Modes 1 and 2 share ListCallback, so both reach onResult through the default branch.
     */
    @Override // android.os.AsyncTask
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                ((LiveListCallback) this.listener).onResult(str, this.results);
                break;
            default:
                ((ListCallback) this.listener).onResult(str, this.results);
                break;
        }
        super.onPostExecute(str);
    }

    /**
     * Signals the start to the callback before doInBackground runs.
     */
    @Override // android.os.AsyncTask
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                ((LiveListCallback) this.listener).onStart();
                break;
            default:
                ((ListCallback) this.listener).onStart();
                break;
        }
        super.onPreExecute();
    }
}
