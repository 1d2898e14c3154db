/*
 * Loads one page of 10 playlist entries from a single category off the main thread and returns it
 * through a callback. Mode 0 filters the helper's playlist streams, and mode 1 filters its
 * playlist movies. Each branch keeps the items whose categoryId equals the given id, optionally
 * reverses them, and leaves only the requested page in pageItems. onPostExecute hands that list to
 * onResult with "1", or "0" when an Exception was caught.
 */
package app.iptv;

import base.BaseActivity;

import callbacks.LiveListCallback;

import models.FavoriteMovie;
import models.StreamItem;

import android.os.AsyncTask;

import com.selrotra.br.activity.PlaylistMovieActivity;

import helpers.AdapterHelper;

import app.ui.ListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

// Classe para carregar itens de playlist de uma categoria de forma assíncrona, 10 por página.

public final class PlaylistMovieLoadTask extends AsyncTask<String, Void, String> {
    public final Object listener;
    public final int page;
    public final String categoryId;
    public final AdapterHelper store;
    /**
     * In mode 1 it first holds every match and is then cut down to the page; in mode 0 only the
     * page is ever added.
     */
    public final ArrayList pageItems = new ArrayList();
    public final int mode;

    public PlaylistMovieLoadTask(BaseActivity activity, int page, String categoryId, LiveListCallback callback) {
        this.mode = 0;
        this.listener = callback;
        this.categoryId = categoryId;
        this.page = page;
        this.store = new AdapterHelper(activity, 10);
    }

    public PlaylistMovieLoadTask(PlaylistMovieActivity activity, int page, String categoryId, ListCallback callback) {
        this.mode = 1;
        this.listener = callback;
        this.categoryId = categoryId;
        this.page = page;
        this.store = new AdapterHelper(activity, 10);
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(String... params) {
        switch (this.mode) {
            case 0:
                try {
                    ArrayList arrayList = new ArrayList(this.store.getPlaylistStreams());
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        StreamItem next = (StreamItem) it.next();
                        // A stream with a null categoryId throws here, and the task returns "0".
                        if (next.categoryId.equals(this.categoryId)) {
                            arrayList2.add(next);
                        }
                    }
                    // Boolean.TRUE.equals treats a null result as not reversed.
                    if (Boolean.TRUE.equals(this.store.isReverseOrder())) {
                        Collections.reverse(arrayList2);
                    }
                    // Page 2 covers indices 10 to 19. With 14 matches it returns 10 to 13, and a
                    // page past the end leaves pageItems empty with status "1".
                    int i10 = (this.page - 1) * 10;
                    int min = Math.min(i10 + 10, arrayList2.size());
                    for (int i11 = i10; i11 < min; i11++) {
                        this.pageItems.add((StreamItem) arrayList2.get(i11));
                    }
                    return "1";
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return "0";
                }
            default:
                try {
                    ArrayList arrayList3 = new ArrayList(this.store.getPlaylistMovies());
                    Iterator it2 = arrayList3.iterator();
                    while (it2.hasNext()) {
                        FavoriteMovie favoriteMovie = (FavoriteMovie) it2.next();
                        // Null entries are skipped, but a non-null entry with a null categoryId
                        // still throws.
                        if (favoriteMovie != null && favoriteMovie.categoryId.equals(this.categoryId)) {
                            this.pageItems.add(favoriteMovie);
                        }
                    }
                    // The movie_order preference (default false) reverses all matches before the
                    // page is cut.
                    if (this.store.preferences.getBoolean("movie_order", false)) {
                        Collections.reverse(this.pageItems);
                    }
                    int i12 = (this.page - 1) * 10;
                    int min2 = Math.min(i12 + 10, this.pageItems.size());
                    // pageItems holds the full filtered list, so it is copied before being
                    // cleared, and the page is then read from the copy.
                    ArrayList filtered = new ArrayList(this.pageItems);
                    this.pageItems.clear();
                    for (int i13 = i12; i13 < min2; i13++) {
                        this.pageItems.add((FavoriteMovie) filtered.get(i13));
                    }
                    return "1";
                } catch (Exception e11) {
                    e11.printStackTrace();
                    return "0";
                }
        }
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                ((LiveListCallback) this.listener).onResult(str, this.pageItems);
                break;
            default:
                ((ListCallback) this.listener).onResult(str, this.pageItems);
                break;
        }
        super.onPostExecute(str);
    }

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
