/*
 * Routes asynchronous results back to the screen or service they belong to: target holds that
 * object and kind picks how it is cast and updated. For paged lists, onStart or onEmpty shows the
 * spinner while nothing is loaded. Each onResult appends a page, advances a page counter and
 * either installs a fresh adapter or notifies the existing one, until an empty page sets a flag
 * that makes later results skip the list. Other entry points handle a saved playlist, a speed
 * measurement, a finished download that advances DownloadService's shared static queues, and a
 * one-way binder call.
 */
package app.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddPlaylistActivity;
import com.selrotra.br.activity.DownloadService;
import com.selrotra.br.activity.FilterActivity;
import com.selrotra.br.activity.FilterPlaylistActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.NetworkSpeedActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.ui.PlaylistActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import app.adapters.CardAdapter;
import app.adapters.OptionAdapter;
import app.handlers.FilterActivityCallback;
import app.handlers.FilterPlaylistCallback;
import handlers.LiveTvCallback;
import handlers.MovieCallback;
import app.handlers.NetworkSpeedUpdater;
import app.handlers.PlaylistLiveTvCallbacks;
import app.handlers.PlaylistMovieCallbacks;
import app.handlers.SeriesItemCallbacks;
import app.handlers.TransferProgressTracker;
import callbacks.LiveListCallback;
import app.listeners.PlaylistCallback;
import model.Account;
import app.models.DownloadItem;
import app.network.ProgressSource;
import app.service.ServiceRunnable;
import app.service.SpeedReport;
import toasts.ToastUtils;

public final class ListCallback implements PlaylistCallback, LiveListCallback, v4.l_2 {
    /**
     * Object the callbacks act on: an activity for list and playlist results, a
     * NetworkSpeedActivity for speed results, a ServiceRunnable wrapping DownloadService for
     * downloads, the parcelable request for accept, or a MemoryCache from the Context constructor.
     * Each method casts it without checking.
     */
    public final Object target;
    /**
     * Branch selector for onEmpty and onResult: 2 AddPlaylistActivity (onEmpty only), 5
     * FilterActivity, 6 FilterPlaylistActivity, 7 LiveTvActivity, 8 MovieActivity, 10
     * PlaylistLiveTvActivity, 11 PlaylistMovieActivity, and any other value SeriesActivity. The
     * remaining methods ignore it.
     */
    public final int kind;


    @Override
    public void onEmpty() {
        // Shows the spinner and hides the empty view only while the backing list is still empty,
        // so once items are on screen a new page load leaves the spinner hidden.
        switch (kind) {
            case 2: {
                AddPlaylistActivity c32 = (AddPlaylistActivity) this.target;
                // Kind 2 has no list to test: it calls setProgressVisible with false and shows
                // permissionHelper, which onPlaylistSaved later dismisses.
                AddPlaylistActivity.setProgressVisible(c32, false);
                c32.permissionHelper.show();
            } return;
            case 5: {
                FilterActivity f10 = (FilterActivity) this.target;
                if (f10.results.isEmpty()) {
                    f10.progressBar.setVisibility(View.VISIBLE);
                    f10.emptyContainer.setVisibility(View.GONE);
                }
            } return;
            case 6: {
                FilterPlaylistActivity f10 = (FilterPlaylistActivity) this.target;
                if (f10.results.isEmpty()) {
                    f10.progressBar.setVisibility(View.VISIBLE);
                    f10.emptyContainer.setVisibility(View.GONE);
                }
            } return;
            case 7: {
                LiveTvActivity l10 = (LiveTvActivity) this.target;
                if (l10.list.isEmpty()) {
                    l10.progressBar.setVisibility(View.VISIBLE);
                    l10.emptyPage.setVisibility(View.GONE);
                }
            } return;
            case 8: {
                MovieActivity m10 = (MovieActivity) this.target;
                if (m10.list.isEmpty()) {
                    m10.progressBar.setVisibility(View.VISIBLE);
                    m10.emptyPage.setVisibility(View.GONE);
                }
            } return;
            case 10: {
                PlaylistLiveTvActivity p10 = (PlaylistLiveTvActivity) this.target;
                if (p10.channels.isEmpty()) {
                    p10.progressBar.setVisibility(View.VISIBLE);
                    p10.emptyContainer.setVisibility(View.GONE);
                }
            } return;
            case 11: {
                PlaylistMovieActivity p11 = (PlaylistMovieActivity) this.target;
                if (p11.movies.isEmpty()) {
                    p11.progressBar.setVisibility(View.VISIBLE);
                    p11.emptyContainer.setVisibility(View.GONE);
                }
            } return;
            default: {
                SeriesActivity s10 = (SeriesActivity) this.target;
                if (s10.resultItems.isEmpty()) {
                    s10.progressBar.setVisibility(View.VISIBLE);
                    s10.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /** The paged loaders (ListLoadTask, PlaylistMovieLoadTask) call the start hook onStart. */
    @Override
    public void onStart() {
        // Same effect as onEmpty for every kind, so a loader's start shows the spinner while the
        // list is still empty.
        onEmpty();
    }

    @Override
    public void onResult(String string10, ArrayList arrayList2) {
        // string10 is a status that must not be null: only "1" touches the list, and any other
        // value only refreshes the empty state. Each list kind follows one pattern: an empty page
        // sets the activity's stop flag (kind 8 may first move to the next category), and once
        // that flag is true every later result skips the list work. A non-empty page is appended
        // and the page counter raised, then either a new adapter is built (while filtersLoaded,
        // isReload, refreshPending or hasMore is still false) or the existing one is told about
        // the last index.
        switch (kind) {
            case 5: {
                FilterActivity f10 = (FilterActivity) this.target;
                // Kinds 5, 6, 10 and 11 test the stop flag before hiding the spinner; kinds 7, 8
                // and the default hide it first and then test the flag.
                if (!f10.isFinishing() && Boolean.FALSE.equals(f10.selectionPending)) {
                    f10.progressBar.setVisibility(View.GONE);
                    if (string10.equals("1")) {
                        if (arrayList2.isEmpty()) {
                            f10.selectionPending = true;
                            f10.updateEmptyState();
                        } else {
                            f10.results.addAll(arrayList2);
                            // sortMode rises by one per non-empty page, as page, currentPage and
                            // pageNumber do in the other branches.
                            f10.sortMode += 1;
                            // While filtersLoaded is false each page replaces the adapter with one
                            // over the whole results list; otherwise e gets the last index, so 20
                            // items plus a page of 10 gives 29.
                            if (Boolean.FALSE.equals(f10.filtersLoaded)) {
                                f10.itemAdapter = new OptionAdapter(f10, f10.results, new FilterActivityCallback(f10, 2));
                                f10.gridView.setAdapter(f10.itemAdapter);
                                f10.updateEmptyState();
                            } else {
                                f10.itemAdapter.e(f10.results.size() - 1);
                            }
                        }
                    } else {
                        f10.updateEmptyState();
                    }
                    // Cleared after every result that passes the gate, whatever the status or page
                    // size.
                    f10.refreshNeeded = false;
                }
            } break;
            case 6: {
                FilterPlaylistActivity f11 = (FilterPlaylistActivity) this.target;
                if (!f11.isFinishing() && Boolean.FALSE.equals(f11.selectionPending)) {
                    f11.progressBar.setVisibility(View.GONE);
                    if (string10.equals("1")) {
                        if (arrayList2.isEmpty()){
                            f11.selectionPending = true;
                            f11.updateEmptyState();
                        } else {
                            f11.results.addAll(arrayList2);
                            f11.sortMode += 1;
                            if (Boolean.FALSE.equals(f11.filtersLoaded)) {
                                f11.itemAdapter = new OptionAdapter(f11, f11.results, new FilterPlaylistCallback(f11, 0));
                                f11.gridView.setAdapter(f11.itemAdapter);
                                f11.updateEmptyState();
                            } else {
                                f11.itemAdapter.e(f11.results.size() - 1);
                            }
                        }
                    } else {
                        f11.updateEmptyState();
                    }
                    f11.refreshNeeded = false;
                }
            } break;
            case 7: {
                LiveTvActivity l10 = (LiveTvActivity) this.target;
                if (!l10.isFinishing()) {
                    l10.progressBar.setVisibility(View.GONE);
                    if (Boolean.FALSE.equals(l10.isLoading)) {
                        if (string10.equals("1")) {
                            if (arrayList2.isEmpty()) {
                                l10.isLoading = true;
                                l10.updateEmptyState();
                            } else {
                                l10.list.addAll(arrayList2);
                                l10.page += 1;
                                if (Boolean.FALSE.equals(l10.isReload)) {
                                    l10.channelAdapter = new OptionAdapter(l10, l10.list, new LiveTvCallback(l10, 0));
                                    l10.recyclerView.setAdapter(l10.channelAdapter);
                                    // Only the live TV, movie and series branches run the layout
                                    // animation on a fresh adapter.
                                    l10.recyclerView.scheduleLayoutAnimation();
                                    l10.updateEmptyState();
                                } else {
                                    l10.channelAdapter.e(l10.list.size() - 1);
                                }
                            }
                        } else {
                            l10.updateEmptyState();
                        }
                        l10.isError = false;
                    }
                }
            } break;
            case 8: {
                MovieActivity m10 = (MovieActivity) this.target;
                if (!m10.isFinishing()) {
                    m10.progressBar.setVisibility(View.GONE);
                    if (Boolean.FALSE.equals(m10.isLoading)) {
                        if (string10.equals("1")) {
                            if (arrayList2.isEmpty()) {
                                // An empty first page moves on to the next category, if any.
                                if (m10.page == 1 && m10.categoryType == 0 && arrayList2.isEmpty()) {
                                    // With selectedPosition 2 and five categories, category 3 is
                                    // selected and the method returns before isLoading is set, so
                                    // isLoading stays false for the next category; after the last
                                    // category the flag is set as usual.
                                    int i = m10.selectedPosition + 1;

                                    if (i < m10.categoryList.size()) {
                                        m10.selectCategory(i);
                                        return;
                                    }
                                }
                                m10.isLoading = true;
                                m10.updateEmptyState();
                            }
                            else {
                                m10.page += 1;
                                m10.list.addAll(arrayList2);
                                if (Boolean.FALSE.equals(m10.isReload)) {
                                    m10.movieAdapter = new CardAdapter(m10, m10.list, new MovieCallback(m10, 0));
                                    m10.recyclerView.setAdapter(m10.movieAdapter);
                                    m10.recyclerView.scheduleLayoutAnimation();
                                    m10.updateEmptyState();
                                } else {
                                    // Movies, playlist movies and series use notifyItemInserted on
                                    // a CardAdapter; the other kinds call OptionAdapter's e.
                                    m10.movieAdapter.notifyItemInserted(m10.list.size() - 1);
                                }
                            }
                        } else {
                            m10.updateEmptyState();
                        }
                        m10.isError = false;
                    }
                }
            } break;
            case 10: {
                PlaylistLiveTvActivity p10 = (PlaylistLiveTvActivity) this.target;
                if (!p10.isFinishing() && Boolean.FALSE.equals(p10.loading)) {
                    p10.progressBar.setVisibility(View.GONE);
                    if (string10.equals("1")) {
                        if (arrayList2.isEmpty()) {
                            p10.loading = true;
                            p10.updateEmptyState();
                        } else {
                            p10.channels.addAll(arrayList2);
                            p10.currentPage += 1;
                            if (Boolean.FALSE.equals(p10.refreshPending)) {
                                p10.syncHelper = new OptionAdapter(p10, p10.channels, new PlaylistLiveTvCallbacks(p10, 0));
                                p10.channelGrid.setAdapter(p10.syncHelper);
                                p10.updateEmptyState();
                            } else {
                                p10.syncHelper.e(p10.channels.size() - 1);
                            }
                        }
                    } else {
                        p10.updateEmptyState();
                    }
                    p10.retryPending = false;
                }
            } break;
            case 11: {
                PlaylistMovieActivity p11 = (PlaylistMovieActivity) this.target;
                if (!p11.isFinishing() && Boolean.FALSE.equals(p11.loading)) {
                    p11.progressBar.setVisibility(View.GONE);
                    if (string10.equals("1")) {
                        if (arrayList2.isEmpty()) {
                            p11.loading = true;
                            p11.updateEmptyState();
                        } else {
                            p11.currentPage += 1;
                            p11.movies.addAll(arrayList2);
                            if (Boolean.FALSE.equals(p11.refreshPending)) {
                                p11.syncHelper = new CardAdapter(p11, p11.movies, new PlaylistMovieCallbacks(p11, 0));
                                p11.movieGrid.setAdapter(p11.syncHelper);
                                p11.updateEmptyState();
                            } else {
                                p11.syncHelper.notifyItemInserted(p11.movies.size() - 1);
                            }
                        }
                    } else {
                        p11.updateEmptyState();
                    }
                    p11.retryPending = false;
                }
            } break;
            default: {
                SeriesActivity s10 = (SeriesActivity) this.target;
                if (!s10.isFinishing()) {
                    s10.progressBar.setVisibility(View.GONE);
                    if (Boolean.FALSE.equals(s10.loadingInProgress)) {
                        if (string10.equals("1")) {
                            if (arrayList2.isEmpty()) {
                                s10.loadingInProgress = true;
                                s10.updateEmptyState();
                            } else {
                                s10.resultItems.addAll(arrayList2);
                                s10.pageNumber += 1;
                                // For series, hasMore plays the first-load role: false builds a
                                // new adapter, true notifies the last index.
                                if (Boolean.FALSE.equals(s10.hasMore)) {
                                    s10.adapter = new CardAdapter(s10, s10.resultItems, new SeriesItemCallbacks(s10, 0));
                                    s10.recyclerView.setAdapter(s10.adapter);
                                    s10.recyclerView.scheduleLayoutAnimation();
                                    s10.updateEmptyState();
                                } else {
                                    s10.adapter.notifyItemInserted(s10.resultItems.size() - 1);
                                }
                            }
                        } else {
                            s10.updateEmptyState();
                        }
                        s10.hasError = false;
                    }
                }
            }
        }
    }

    @Override
    public void onPlaylistSaved(String string10, String string11, ArrayList arrayList2) {
        AddPlaylistActivity c32 = (AddPlaylistActivity) this.target;
        // permissionHelper is dismissed before the finishing check, so it is closed even when the
        // result arrives as the screen goes away.
        c32.permissionHelper.dismiss();
        if (!c32.isFinishing()) {
            if (string10.equals("1")) {
                // Status "1" with an empty list is handled like a non-"1" status, with
                // setProgressVisible(true), but the toast uses the empty live category message;
                // the screen stays open.
                if (arrayList2.isEmpty()) {
                    AddPlaylistActivity.setProgressVisible(c32, true);
                    ToastUtils.show(c32, c32.getString(R.string.empty_live_category_list), 0);
                } else {
                    SharedPreferences.Editor edit = c32.networkHelper.editor;
                    // Builds and configures a JSON mapper and writes the list using its runtime
                    // class as the type; an IOException from the writer is rethrown wrapped in
                    // exceptions.WrappedException.
                    json.JsonMapperBuilder builder = new json.JsonMapperBuilder();
                    builder.configure();
                    json.JsonMapper go = builder.build();
                    Class listClass = arrayList2.getClass();
                    StringWriter writer = new StringWriter();
                    try {
                        go.writeTo(arrayList2, listClass, go.createWriter(writer));
                    } catch (IOException e) {
                        throw new exceptions.WrappedException(1, e);
                    }
                    String json = writer.toString();
                    // The JSON replaces any earlier value under "json_playlist"; apply() writes it
                    // asynchronously.
                    edit.putString("json_playlist", json);
                    edit.apply();
                    // An account row is added only for a URL playlist. Its three name fields all
                    // take the name input, and its type is "playlist".
                    if (Boolean.TRUE.equals(c32.isUrlMode)) {
                        c32.storageHelper.insertAccount(new Account("", c32.nameInput.getText().toString(), c32.nameInput.getText().toString(), c32.nameInput.getText().toString(), c32.urlInput.getText().toString(), "playlist"));
                    }
                    Toast.makeText(c32, "Add successfully.", Toast.LENGTH_SHORT).show();
                    Toast.makeText(c32, "Login successfully.", Toast.LENGTH_SHORT).show();
                    // Both preference values are stored before PlaylistActivity is started.
                    c32.prefs.b0("playlist");
                    c32.prefs.U(c32.nameInput.getText().toString());
                    Intent intent = new Intent(c32, PlaylistActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing
                    // PlaylistActivity, and finish() removes this screen from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    c32.startActivity(intent);
                    c32.finish();
                }
            } else {
                // Any other status calls setProgressVisible with true and toasts string11 as the
                // message.
                AddPlaylistActivity.setProgressVisible(c32, true);
                ToastUtils.show(c32, string11, 0);
            }
        }
    }

    public void onSpeedMeasured(SpeedReport report) {
        // Averages download and upload, then divides by one million: 30,000,000 and 10,000,000
        // average to 20,000,000, and formatSpeed gets 20.0.
        double average = (report.download.doubleValue() + report.upload.doubleValue()) / 2.0;
        NetworkSpeedActivity networkSpeedActivity = (NetworkSpeedActivity) this.target;
        float speed = (float) (average / 1E06);
        NetworkSpeedActivity.currentSpeed = NetworkSpeedActivity.formatSpeed(speed);
        // The UI-thread update receives the unscaled average; previousSpeed is copied from
        // currentSpeed right after posting, not after the update runs.
        networkSpeedActivity.runOnUiThread(new NetworkSpeedUpdater(this, average, 0));
        NetworkSpeedActivity.previousSpeed = NetworkSpeedActivity.currentSpeed;
    }

    public void onDownloadResponse(U9.g uploadHandle, Q9.C_2 response) {
        // response.H is the body; null is rejected after the tracker is built but before any queue
        // change.
        Q9.E_2 body = response.H;
        TransferProgressTracker interceptor = new TransferProgressTracker();
        // The tracker reports back to this callback, with baseValue and lastTimeMillis starting at
        // 0.
        interceptor.source = this;
        interceptor.baseValue = 0L;
        interceptor.lastTimeMillis = 0L;

        if (body == null) throw new IllegalArgumentException("responseBody == null");
        try {
            // Wraps the body's source so reads pass through the tracker, then buffers it; the file
            // goes to folders[0] + "/" + fileNames[0] with items[0], the head of the queue.
            ProgressSource progressionSource = new ProgressSource(body.h().F(), interceptor, body.a());
            fa.s_2 bufferedSource = F4.h_2.e(F4.h_2.J(progressionSource));

            ServiceRunnable c10 = (ServiceRunnable) this.target;

            DownloadService service = (DownloadService) c10.target;

            service.fileWriter.write((String) DownloadService.folders.get(0) + "/" + (String) DownloadService.fileNames.get(0), bufferedSource, (DownloadItem) DownloadService.items.get(0));
        } catch (Exception e) {
            // A write failure is only logged under "show_data"; the queue below advances anyway,
            // so the failed entry is dropped.
            Log.d("show_data", e.toString());
        }

        // The five static lists form one queue of parallel entries: index 0 is removed from each
        // together so they stay aligned. With two queued downloads, one is left and a new worker
        // starts for it. If the queue was already empty, nothing is removed and no message is
        // sent.
        if (!DownloadService.queue.isEmpty()) {
            DownloadService.items.remove(0);
            DownloadService.fileNames.remove(0);
            DownloadService.downloadUrls.remove(0);
            DownloadService.folders.remove(0);
            DownloadService.queue.remove(0);

            // A new worker thread running ServiceRunnable kind 3 takes the next entry only when
            // uploadHandle.N is false and entries remain; otherwise the handler gets what=2 with
            // "0" and finished is set.
            if (!uploadHandle.N && !DownloadService.queue.isEmpty()) {
                ServiceRunnable c10 = (ServiceRunnable) this.target;
                DownloadService service = (DownloadService) c10.target;
                service.workerThread = new Thread(new ServiceRunnable(3, service));
                service.workerThread.start();
            } else {
                ServiceRunnable c10 = (ServiceRunnable) this.target;
                DownloadService service = (DownloadService) c10.target;

                Message message = service.handler.obtainMessage();
                message.what = 2;
                message.obj = "0";
                service.handler.sendMessage(message);

                ((DownloadService) c10.target).finished = true;
            }
        }
    }

    @Override
    public void accept(Object a, Object b) {
        // Sends request over the binder from client.v(): the interface token, then 0 for a null
        // request, or 1 followed by its parcel contents.
        try {
            x4.o_2 request = (x4.o_2) this.target;
            x4.f_2 client = (z4.c_2) a;
            Y4.h_2 completionSource = (Y4.h_2) b;
            K4.a_2 proxy = (z4.a_2) client.v();
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.D);
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                // Transaction code 1 with flags 1 (IBinder.FLAG_ONEWAY) and no reply parcel; the
                // parcel is recycled even if transact throws.
                proxy.C.transact(1, data, null, 1);
            } finally {
                data.recycle();
            }
            // Reached only after transact returns; completionSource.b gets null.
            completionSource.b(null);
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    public ListCallback(Context context) {
        this.kind = 0;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean largeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        // Apps that declare largeHeap use getLargeMemoryClass, others getMemoryClass; both report
        // megabytes.
        int memoryClass = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        // Use 1/7th of the available memory for this memory cache.
        int cacheSize = (int) (1024L * 1024L * memoryClass / 7);
        // With memoryClass 256 the size is 268,435,456 / 7 = 38,347,922 bytes; the long factors
        // keep the product from overflowing int for large memory classes.
        this.target = new MemoryCache(cacheSize);
    }
    /**
     * Stores kind and target as given; nothing checks that they belong together.
     */
    public ListCallback(int n, Object object) {
        super();
        this.kind = n;
        this.target = object;
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
