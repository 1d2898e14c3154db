/*
 * Packs several unrelated callback roles into one class, each using the held target as a different
 * type. The roles are a single-segment index whose range is the target, a choice callback that
 * stores and applies a screen layout, an audio sink error reporter, and loading hooks for the
 * catalogue and playlist screens selected by kinds 10 to 19. Two constructors build the target
 * themselves instead: a JSON object of embed player parameters (kind 3) or an HTTP client with a
 * disk cache (kind 6). Every method casts target to the type its role needs, so a method called on
 * an instance built for another role throws ClassCastException.
 */
package app.session2;

import app.ui.listener.ChoiceCallback;
import app.handlers.LoginResultHandler;
import app.adapters.ChoiceAdapter;
import app.handlers.FilterActivityCallback;
import app.handlers.SeriesItemCallbacks;
import app.models.Category;
import handlers.LiveTvCallback;
import handlers.MovieCallback;
import app.tasks.EditorActionHandler;
import app.handlers.FilterPlaylistCallback;
import app.handlers.PlaylistLiveTvCallbacks;
import app.handlers.PlaylistMovieCallbacks;

import http.ClientBuilder;
import http.HttpCache;
import http.HttpClient;

import android.content.Context;
import android.os.Handler;
import android.os.StatFs;
import android.view.View;
import android.widget.EditText;

import com.selrotra.br.R;

import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.FilterPlaylistActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SearchActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.google.android.gms.internal.measurement.M1_2;
import com.selrotra.br.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import audio.AudioRenderer;
import audio.ListenerRunnable;

import ranges.SegmentRange;

import segments.SegmentIndex;

import util.Logger;

public final class ClickAction implements SegmentIndex, ChoiceCallback {

    /**
     * Selects the screen branch in showControls and onCategoriesLoaded; the no-arg and Context
     * constructors fix it at 3 and 6.
     */
    public final int kind;
    public final Object target;

    public ClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void reset() {
    }

    /**
     * As a segment index it always describes one segment: isFixed is true, the first index is 0,
     * every count is 1, the start time is 0, and getDuration hands back its second argument
     * unchanged.
     */
    @Override
    public boolean isFixed() {
        return true;
    }

    @Override
    public long getFirstIndex() {
        return 0L;
    }

    @Override
    public long getCount(long j) {
        return 1L;
    }

    @Override
    public long getAvailableCount(long j, long j2) {
        return 1L;
    }

    @Override
    public long getStartTime(long j) {
        return 0L;
    }

    /**
     * Target must be a JSONObject; a JSONException from put is rethrown unchecked, with the key
     * and value in the message.
     */
    public void putJsonValue(int value, String key) {
        try {
            ((JSONObject) target).put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    /**
     * Logs first, then posts a ListenerRunnable built from the dispatcher, the exception and 4,
     * but only when the dispatcher's handler is non-null; without a handler the error is only
     * logged.
     */
    public final void reportSinkError(Exception e) {
        Logger.log("MediaCodecAudioRenderer", "Audio sink error", e);
        M1_2 dispatcher = ((AudioRenderer) target).eventDispatcher;
        Handler handler = (Handler) dispatcher.C;
        if (handler != null) {
            handler.post(new ListenerRunnable(dispatcher, e, 4));
        }
    }

    public void showControls() {
        Object obj = target;
        // Kinds 10 to 19 each show their screen's loading indicator; 17 does nothing, and kind 14
        // and any unlisted kind treat target as a LoginResultHandler.
        switch (this.kind) {
            case 10:
                ((FilterActivity) obj).loadingDialog.show();
                return;
            case 11:
                ((FilterPlaylistActivity) obj).loadingDialog.show();
                return;
            case 12:
                ((LiveTvActivity) obj).progressDialog.show();
                return;
            case 13:
                ((MovieActivity) obj).progressDialog.show();
                return;
            case 14:
            default:
                LoginResultHandler loginResultHandler = (LoginResultHandler) obj;
                // The dialog is shown only while the host activity is not finishing; otherwise
                // nothing happens.
                if (!((UsersListActivity) loginResultHandler.host).isFinishing()) {
                    ((UsersListActivity) loginResultHandler.host).loadingDialog.show();
                    return;
                }
                return;
            case 15:
                ((PlaylistLiveTvActivity) obj).playlistHelper.show();
                return;
            case 16:
                ((PlaylistMovieActivity) obj).playlistHelper.show();
                return;
            case 17:
                return;
            case 18:
                SearchActivity searchActivity = (SearchActivity) obj;
                // Shows progress, hides placeholder and results.
                searchActivity.progressBar.setVisibility(View.VISIBLE);
                searchActivity.loaderContainer.setVisibility(View.GONE);
                searchActivity.resultsRecycler.setVisibility(View.GONE);
                return;
            case 19:
                ((SeriesActivity) obj).loadingDialog.show();
                return;
        }
    }

    /**
     * The end of a category load (app.tasks.PlaylistLoadTask): the screen's dialog is dismissed,
     * the categories fill its list and the screen's start category is selected. The catalogue
     * screens list the favourites ("01"), recently watched ("02") and top ("03") lists first.
     */
    public void onCategoriesLoaded(ArrayList categories) {
        switch (this.kind) {
            case 10: {
                FilterActivity activity = (FilterActivity) target;
                // The dialog is dismissed before the finishing check, so it closes even when the
                // activity is finishing and the categories are dropped.
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    // withLists puts the three fixed lists ahead of the loaded ones; addAll
                    // appends to whatever the list already holds, and the position saved on the
                    // activity is then selected.
                    activity.items.addAll(withLists(activity, categories));
                    activity.filterAdapter = new ChoiceAdapter(activity, activity.items, new FilterActivityCallback(activity, 1));
                    activity.filterListView.setAdapter(activity.filterAdapter);
                    activity.selectFilter(activity.selectedPosition);
                }
                return;
            }
            case 12: {
                LiveTvActivity activity = (LiveTvActivity) target;
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    activity.categoryList.addAll(withLists(activity, categories));
                    activity.categoryAdapter = new ChoiceAdapter(activity, activity.categoryList, new LiveTvCallback(activity, 3));
                    activity.recyclerCategory.setAdapter(activity.categoryAdapter);
                    activity.selectCategory(activity.selectedPosition);
                }
                return;
            }
            case 13: {
                MovieActivity activity = (MovieActivity) target;
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    activity.categoryList.addAll(withLists(activity, categories));
                    activity.categoryAdapter = new ChoiceAdapter(activity, activity.categoryList, new MovieCallback(activity, 3));
                    activity.recyclerCategory.setAdapter(activity.categoryAdapter);
                    activity.selectCategory(activity.selectedPosition);
                }
                return;
            }
            case 19: {
                SeriesActivity activity = (SeriesActivity) target;
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    activity.categories.addAll(withLists(activity, categories));
                    activity.categoryAdapter = new ChoiceAdapter(activity, activity.categories, new SeriesItemCallbacks(activity, 2));
                    activity.categoryList.setAdapter(activity.categoryAdapter);
                    activity.selectCategory(activity.selectedIndex);
                }
                return;
            }
            case 11: {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) target;
                activity.loadingDialog.dismiss();
                if (!activity.isFinishing()) {
                    // Playlist screens take the categories as loaded, without the fixed lists, and
                    // always select the first entry.
                    activity.items.addAll(categories);
                    activity.filterAdapter = new ChoiceAdapter(activity, activity.items, new FilterPlaylistCallback(activity, 3));
                    activity.filterListView.setAdapter(activity.filterAdapter);
                    activity.selectFilter(0);
                }
                return;
            }
            case 15: {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) target;
                activity.playlistHelper.dismiss();
                if (!activity.isFinishing()) {
                    activity.items.addAll(categories);
                    activity.categoryAdapter = new ChoiceAdapter(activity, activity.items, new PlaylistLiveTvCallbacks(activity, 2));
                    activity.categoryList.setAdapter(activity.categoryAdapter);
                    // The search field's editor listener and text watcher are attached only after
                    // the adapter is set, and only when the activity is not finishing.
                    EditText search = activity.findViewById(R.id.searchEditText);
                    search.setOnEditorActionListener(new EditorActionHandler(activity, 7));
                    search.addTextChangedListener(activity.filterWatcher);
                    activity.selectCategory(0);
                }
                return;
            }
            case 16: {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) target;
                activity.playlistHelper.dismiss();
                if (!activity.isFinishing()) {
                    activity.items.addAll(categories);
                    activity.categoryAdapter = new ChoiceAdapter(activity, activity.items, new PlaylistMovieCallbacks(activity, 2));
                    activity.categoryList.setAdapter(activity.categoryAdapter);
                    EditText search = activity.findViewById(R.id.searchEditText);
                    search.setOnEditorActionListener(new EditorActionHandler(activity, 8));
                    search.addTextChangedListener(activity.filterWatcher);
                    activity.selectCategory(0);
                }
                return;
            }
        }
    }

    /**
     * Returns a new list and leaves the argument untouched: entries 01, 02 and 03, with labels
     * from string resources and an empty third field, followed by every loaded category; five
     * categories give eight entries, with the first loaded one at index 3.
     */
    private static ArrayList<Category> withLists(Context context, ArrayList categories) {
        ArrayList<Category> list = new ArrayList<>();
        list.add(new Category("01", context.getString(R.string.category_favourites), ""));
        list.add(new Category("02", context.getString(R.string.category_recent), ""));
        list.add(new Category("03", context.getString(R.string.category_top), ""));
        list.addAll(categories);
        return list;
    }

    @Override
    public long getDuration(long j, long j2) {
        return j2;
    }

    @Override
    public void setChoice(int i) {
        // Stores the choice under screen_data through the settings' editor with apply(), which
        // writes asynchronously, then lays the screen out right away without waiting for the
        // write.
        MultipleScreenActivity multipleScreenActivity = (MultipleScreenActivity) target;
        ((android.content.SharedPreferences.Editor) multipleScreenActivity.settings.E).putInt("screen_data", i).apply();
        multipleScreenActivity.applyScreenLayout(i);
    }

    @Override
    public long getIndexAt(long j, long j2) {
        return 0L;
    }

    @Override
    public long getNextAvailableTime(long j, long j2) {
        // Returns the same fixed value, Long.MIN_VALUE + 1, whatever the arguments.
        return -9223372036854775807L;
    }

    @Override
    public SegmentRange getRange(long j) {
        // Valid only when target is a SegmentRange; the same range is returned for every index.
        return (SegmentRange) target;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public long getFirstAvailableIndex(long j, long j2) {
        return 0L;
    }


    public ClickAction() {
        // Builds the embed parameter object. Every value is an int set through putJsonValue except
        // origin, a string put directly because putJsonValue only takes ints, with the same
        // unchecked rethrow.
        this.kind = 3;
        this.target = new JSONObject();
        this.putJsonValue(0, "autoplay");
        this.putJsonValue(0, "mute");
        this.putJsonValue(0, "controls");
        this.putJsonValue(1, "enablejsapi");
        this.putJsonValue(0, "fs");
        try {
            JSONObject jSONObject = (JSONObject) target;
            jSONObject.put("origin", "https://www.youtube.com");
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value origin: https://www.youtube.com");
        }
        this.putJsonValue(0, "rel");
        this.putJsonValue(0, "showinfo");
        this.putJsonValue(3, "iv_load_policy");
        this.putJsonValue(1, "modestbranding");
        this.putJsonValue(0, "cc_load_policy");
    }


    public ClickAction(final Context context) {
        // Builds an HTTP client whose disk cache lives in a picasso-cache folder under the app
        // cache directory, created if missing.
        this.kind = 6;
        final File file2 = new File(context.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        // Default of 5 MB (5 × 1024 × 1024 bytes), kept when StatFs rejects the path with
        // IllegalArgumentException.
        long size = 5242880L;
        try {
            final StatFs statFs = new StatFs(file2.getAbsolutePath());
            // Total bytes on the volume divided by 50; a 64 GiB volume gives about 1.3 GiB, which
            // the clamp cuts to 50 MB, and a 100 MiB volume gives 2 MiB, which is raised to 5 MB.
            size = statFs.getBlockCountLong() * statFs.getBlockSizeLong() / 50L;
        } catch (IllegalArgumentException ex) {
            // keep the default size
        }
        // 2% of the disk, kept between 5 MB and 50 MB
        long max = Math.max(Math.min(size, 52428800L), 5242880L);
        final ClientBuilder builder = new ClientBuilder();
        // The cache is set on the builder before the builder is passed to the client constructor.
        builder.cache = new HttpCache(file2, max);
        this.target = new HttpClient(builder);
    }
}
