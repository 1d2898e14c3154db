/*
 * Runs the loading or saving work behind several screens as one AsyncTask, choosing the screen by
 * taskType and acting on the object held in target. onPreExecute runs on the main thread and shows
 * that screen's loading dialog or hides its list. doInBackground runs on a worker thread and fills
 * lists owned by the target activity, builds an ad URL or saves a stream. onPostExecute dismisses
 * the dialog and attaches an adapter over the filled list. The phases keep no state of their own
 * and pass data only through the target's fields, so taskType and the runtime type of target must
 * agree or the casts fail.
 */
package app.tasks;

import app.adparams.AdRequestParams;

import app.playback.CallbackDispatcher;

import app.lists.ChannelListHolder;

import app.adapters.MultiTypeAdapter;
import app.adapters.PlayerListAdapter;
import app.adapters.PosterAdapter;
import app.adapters.SelectableListAdapter;

import app.models.ArchiveEpgItem;
import app.models.CategoryItem;
import app.models.DownloadItem;
import app.models.FileItem;
import app.models.SingleStreamItem;

import database.AccountDatabase;

import app.ads.AdRequestTask;

import app.base.BaseRecyclerAdapter;

import app.adsupport.JsonLogger;

import app.cache.CacheUtils;

import toasts.ToastUtils;

import utils.AppUtils;

import app.dialogs.DialogHolder;

import app.session2.ClickAction;

import app.handlers.AddSingleUrlRunnable;
import app.handlers.CategoryClickHandler;

import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddSingleURLActivity;
import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.DownloadActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.catchup.CatchUpEpgActivity;
import com.selrotra.br.activity.catchup.CatchUpLiveActivity;
import com.selrotra.br.activity.setting.SettingActivity;
import com.selrotra.br.activity.ui.LocalStorageActivity;
import com.selrotra.br.activity.ui.SingleStreamActivity;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.w7_2;
import com.google.android.gms.internal.ads.x4_2;
import com.google.protobuf.X_2;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ActivityTask extends AsyncTask {
    // Selects which screen's loading work this task performs.
    public final int taskType;
    /**
     * The activity or AdRequestTask the work acts on; every switch casts it to the type its
     * taskType expects, so a mismatched pair throws ClassCastException in the first phase that
     * runs.
     */
    public final Object target;

    /**
     * Pairs a case number with its target: for example 4 needs a LocalStorageActivity, 6 an
     * AdRequestTask, and any number outside 0 to 9 a UsersListActivity.
     */
    public ActivityTask(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override
    public void onPreExecute() {
        // Cases 5, 6 and every number outside 0 to 9 only call the superclass, so those screens
        // show no dialog while loading.
        int i = this.taskType;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CatchUpActivity) obj).dialog.show();
                super.onPreExecute();
                break;
            case 1:
                ((CatchUpEpgActivity) obj).progressDialog.show();
                super.onPreExecute();
                break;
            case 2:
                ((CatchUpLiveActivity) obj).dialog.show();
                super.onPreExecute();
                break;
            case 3:
                ((SettingActivity) obj).progressDialog.show();
                super.onPreExecute();
                break;
            case 4:
                // The list is hidden before the MediaStore scan starts, so old rows are not
                // visible while the loading dialog is up.
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) obj;
                localStorageActivity.recyclerView.setVisibility(View.GONE);
                localStorageActivity.loadingDialog.show();
                super.onPreExecute();
                break;
            case 5:
                super.onPreExecute();
                break;
            case 7:
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) obj;
                // Called with false here and with true only when the save fails in onPostExecute,
                // so a failed save undoes this change while a successful one keeps it.
                AddSingleURLActivity.setProgressVisible(addSingleURLActivity, false);
                addSingleURLActivity.permissionHelper.show();
                super.onPreExecute();
                break;
            case 8:
                ((CategoriesActivity) obj).loadingDialog.show();
                super.onPreExecute();
                break;
            case 9:
                DownloadActivity downloadActivity = (DownloadActivity) obj;
                // Cleared here because case 9 of doInBackground only appends to downloads; without
                // this, a second run of the task would list each file twice.
                downloadActivity.downloads.clear();
                downloadActivity.emptyContainer.setVisibility(View.GONE);
                downloadActivity.recyclerView.setVisibility(View.GONE);
                downloadActivity.loadingDialog.show();
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // i2 is the loop index for case 1 and i3 the success flag for case 7, staying 1 until an
        // exception sets it to 0. Only cases 6 and 7 return a value. Every other case returns null
        // after filling a list on target, and prints any exception so onPostExecute still runs
        // with whatever was added before it.
        int i = this.taskType;
        int i2 = 0;
        int i3 = 1;
        Object obj = this.target;
        switch (i) {
            case 0:
                String[] strArr = (String[]) objArr;
                CatchUpActivity catchUpActivity = (CatchUpActivity) obj;
                try {
                    // Appends rather than replaces, so onPostExecute sees the loaded categories
                    // after any channels already present.
                    catchUpActivity.channels.addAll(catchUpActivity.dataHelper.loadCategories());
                    // With the preference is_categories_order set, the loaded order is flipped, so
                    // [A, B, C] becomes [C, B, A]; an empty result skips the preference read.
                    if (!catchUpActivity.channels.isEmpty() && Boolean.TRUE.equals(catchUpActivity.dataHelper.prefs.getBoolean("is_categories_order", false))) {
                        Collections.reverse(catchUpActivity.channels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                String[] strArr2 = (String[]) objArr;
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) obj;
                try {
                    // startTime strings are parsed with the first pattern; the second gives the
                    // day label, and the third gives the day value stored beside it in each
                    // CategoryItem.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMM dd", Locale.getDefault());
                    SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // Holds the labels already added, so programmes on one day yield one date
                    // item: three entries starting on the same day add a CategoryItem only for the
                    // first. dateItems therefore follow the order in which each day first appears
                    // in epgItems.
                    HashSet hashSet = new HashSet();
                    while (i2 < catchUpEpgActivity.epgItems.size()) {
                        try {
                            Date parse = simpleDateFormat.parse(((ArchiveEpgItem) catchUpEpgActivity.epgItems.get(i2)).startTime);
                            if (parse != null) {
                                String format = simpleDateFormat2.format(parse);
                                String format2 = simpleDateFormat3.format(parse);
                                if (!hashSet.contains(format)) {
                                    hashSet.add(format);
                                    catchUpEpgActivity.dateItems.add(new CategoryItem(format, format2));
                                }
                            }
                        } catch (ParseException e2) {
                            // An entry whose startTime does not match the pattern is skipped, and
                            // the loop goes on with the next one.
                            e2.printStackTrace();
                        }
                        i2++;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                break;
            case 2:
                String[] strArr3 = (String[]) objArr;
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) obj;
                try {
                    // Loads the channels of the activity's categoryId, then applies the same
                    // optional reversal as case 0.
                    catchUpLiveActivity.channels.addAll(catchUpLiveActivity.dataHelper.getChannels(catchUpLiveActivity.categoryId));
                    if (!catchUpLiveActivity.channels.isEmpty() && Boolean.TRUE.equals(catchUpLiveActivity.dataHelper.prefs.getBoolean("is_categories_order", false))) {
                        Collections.reverse(catchUpLiveActivity.channels);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                break;
            case 3:
                String[] strArr4 = (String[]) objArr;
                SettingActivity settingActivity = (SettingActivity) obj;
                try {
                    // Each cache directory is emptied with CacheUtils.deleteDirectory and then
                    // removed. Every step swallows its own exception, so a failure on the internal
                    // cache still lets the external cache be cleared.
                    File cacheDir = settingActivity.getCacheDir();
                    if (cacheDir != null) {
                        try {
                            if (cacheDir.isDirectory()) {
                                CacheUtils.deleteDirectory(cacheDir);
                            }
                        } catch (Exception unused) {
                        }
                        try {
                            cacheDir.delete();
                        } catch (Exception unused2) {
                        }
                    }
                    // getExternalCacheDir returns null when shared storage is unavailable, so that
                    // directory is skipped in that case.
                    File externalCacheDir = settingActivity.getExternalCacheDir();
                    if (externalCacheDir != null) {
                        try {
                            if (externalCacheDir.isDirectory()) {
                                CacheUtils.deleteDirectory(externalCacheDir);
                            }
                        } catch (Exception unused3) {
                        }
                        try {
                            externalCacheDir.delete();
                        } catch (Exception unused4) {
                        }
                    }
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                break;
            case 4:
                String[] strArr5 = (String[]) objArr;
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) obj;
                try {
                    // Asks MediaStore for videos whose MIME type is video/mp4 or video/x-msvideo;
                    // the title and _data columns become each FileItem's name and path, and a null
                    // cursor leaves items unchanged.
                    Cursor query = localStorageActivity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data"}, "mime_type=? OR mime_type=?", new String[]{"video/mp4", "video/x-msvideo"}, null);
                    if (query != null) {
                        while (query.moveToNext()) {
                            String string = query.getString(query.getColumnIndexOrThrow("title"));
                            String string2 = query.getString(query.getColumnIndexOrThrow("_data"));
                            ArrayList arrayList = localStorageActivity.items;
                            FileItem fileItem = new FileItem();
                            fileItem.name = string;
                            fileItem.path = string2;
                            arrayList.add(fileItem);
                        }
                        // The cursor is closed once the last row has been read.
                        query.close();
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
                break;
            case 5:
                String[] strArr6 = (String[]) objArr;
                try {
                    SingleStreamActivity singleStreamActivity = (SingleStreamActivity) obj;
                    // No dialog is shown for this case; the stored streams are appended to items
                    // for onPostExecute to display.
                    singleStreamActivity.items.addAll(singleStreamActivity.database.loadStreams());
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                break;
            case 6:
                Void[] voidArr = (Void[]) objArr;
                AdRequestTask adRequestTask = (AdRequestTask) obj;
                try {
                    // Waits at most one second for the pending response. On timeout, interruption
                    // or failure the error is logged and response keeps its earlier value, and the
                    // URL below is still built.
                    adRequestTask.response = (w4_2) adRequestTask.responseFuture.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e8) {
                    JsonLogger.log("", e8);
                } catch (TimeoutException e9) {
                    JsonLogger.log("", e9);
                }
                // The query, pubId and mappver parameters come from params, followed by every
                // entry of extras. Because extras is a TreeMap, it is walked in ascending key
                // order, so keys b and a are appended as a, then b.
                Uri.Builder builder = new Uri.Builder();
                builder.scheme("https://").appendEncodedPath((String) w7_2.d.t());
                AdRequestParams adRequestParams = adRequestTask.params;
                builder.appendQueryParameter("query", (String) adRequestParams.query);
                builder.appendQueryParameter("pubId", (String) adRequestParams.pubId);
                builder.appendQueryParameter("mappver", (String) adRequestParams.mapVersion);
                TreeMap treeMap = (TreeMap) adRequestParams.extras;
                for (String str : (Set<String>) treeMap.keySet()) {
                    builder.appendQueryParameter(str, (String) treeMap.get(str));
                }
                Uri build = builder.build();
                // The URI goes through a further step only when a response is present; if that
                // step throws, the error is logged and the URI built above is used unchanged.
                w4_2 adSignals = adRequestTask.response;
                if (adSignals != null) {
                    try {
                        build = w4_2.d(build, adSignals.b.c(adRequestTask.context));
                    } catch (x4_2 e10) {
                        JsonLogger.log("Unable to process ad data", e10);
                    }
                }
                // The string returned here is what onPostExecute loads into the WebView.
                return X_2.l(adRequestTask.getAdUnitUrl(), "#", build.getEncodedQuery());
            case 7:
                String[] strArr7 = (String[]) objArr;
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) obj;
                try {
                    // The item is saved with an empty first argument, the text of the name field
                    // and the text of the URL field.
                    addSingleURLActivity.storageHelper.save(new SingleStreamItem("", addSingleURLActivity.nameInput.getText().toString(), addSingleURLActivity.urlInput.getText().toString()));
                } catch (Exception e11) {
                    e11.printStackTrace();
                    i3 = 0;
                }
                // Returns "1" when the save completed and "0" when it threw; onPostExecute
                // compares against "1".
                return String.valueOf(i3);
            case 8:
                String[] strArr8 = (String[]) objArr;
                CategoriesActivity categoriesActivity = (CategoriesActivity) obj;
                try {
                    // Same append and optional reversal as case 0, with the categories coming from
                    // networkHelper.
                    categoriesActivity.categories.addAll(categoriesActivity.networkHelper.loadCategories());
                    if (!categoriesActivity.categories.isEmpty() && Boolean.TRUE.equals(categoriesActivity.networkHelper.prefs.getBoolean("is_categories_order", false))) {
                        Collections.reverse(categoriesActivity.categories);
                    }
                } catch (Exception e12) {
                    e12.printStackTrace();
                }
                break;
            case 9:
                String[] strArr9 = (String[]) objArr;
                DownloadActivity downloadActivity = (DownloadActivity) obj;
                try {
                    // Each file in the temp folder under the app's external files directory is
                    // matched against the stored downloads by checking whether its name contains a
                    // record's tempName. For example, a file named x_part.tmp matches a record
                    // whose tempName is x_part. The first matching record takes the file's
                    // absolute path and is added, and files with no record are left out.
                    ArrayList downloads = downloadActivity.downloadHelper.getDownloads();
                    File[] listFiles = new File(downloadActivity.getExternalFilesDir("").getAbsolutePath() + File.separator + "temp").listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            for (int i5 = 0; i5 < downloads.size(); i5++) {
                                if (new File(file.getAbsolutePath()).getName().contains(((DownloadItem) downloads.get(i5)).tempName)) {
                                    DownloadItem downloadItem = (DownloadItem) downloads.get(i5);
                                    downloadItem.path = file.getAbsolutePath();
                                    downloadActivity.downloads.add(downloadItem);
                                    // Stops at the first match, so one file never adds two
                                    // records.
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e13) {
                    e13.printStackTrace();
                }
                break;
            default:
                String[] strArr10 = (String[]) objArr;
                UsersListActivity usersListActivity = (UsersListActivity) obj;
                try {
                    // The default case covers every number outside 0 to 9: it opens
                    // AccountDatabase on the activity and appends the stored accounts to
                    // userItems.
                    AccountDatabase accountDatabase = new AccountDatabase(usersListActivity);
                    usersListActivity.userItems.addAll(accountDatabase.loadAccounts());
                } catch (Exception e14) {
                    e14.printStackTrace();
                }
                break;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the main thread with doInBackground's result. Where a screen has a dialog, it is
        // dismissed before the isFinishing check, so it closes even when the screen is going away;
        // views are built only for an activity that is not finishing.
        int i = this.taskType;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                super.onPostExecute((String) obj);
                CatchUpActivity catchUpActivity = (CatchUpActivity) obj2;
                catchUpActivity.dialog.dismiss();
                if (!catchUpActivity.isFinishing()) {
                    // The adapter and search field are set up only when something was loaded;
                    // updateEmptyState runs in both branches, so the empty view matches the list.
                    if (!catchUpActivity.channels.isEmpty()) {
                        SelectableListAdapter selectableListAdapter = new SelectableListAdapter(false, catchUpActivity.channels, new CatchUpCategoryListener(catchUpActivity));
                        catchUpActivity.adapter = selectableListAdapter;
                        catchUpActivity.recyclerView.setAdapter(selectableListAdapter);
                        EditText editText = (EditText) catchUpActivity.findViewById(R.id.searchEditText);
                        editText.setVisibility(View.VISIBLE);
                        // The search field is shown and wired only after the adapter exists, so
                        // its text listeners never see a screen with nothing loaded.
                        editText.setOnEditorActionListener(new EditorActionHandler(catchUpActivity, 0));
                        editText.addTextChangedListener(catchUpActivity.refreshListener);
                        catchUpActivity.updateEmptyState();
                        break;
                    } else {
                        catchUpActivity.updateEmptyState();
                        break;
                    }
                }
                break;
            case 1:
                super.onPostExecute((String) obj);
                CatchUpEpgActivity catchUpEpgActivity = (CatchUpEpgActivity) obj2;
                catchUpEpgActivity.progressDialog.dismiss();
                if (!catchUpEpgActivity.isFinishing()) {
                    if (!catchUpEpgActivity.dateItems.isEmpty()) {
                        RecyclerView recyclerView = (RecyclerView) catchUpEpgActivity.findViewById(R.id.recycler_view_dates);
                        recyclerView.setHasFixedSize(true);
                        // Orientation 0 is horizontal with no reversal, so the dates scroll
                        // sideways in the order they were found.
                        recyclerView.setLayoutManager(new LinearLayoutManager(catchUpEpgActivity, 0, false));
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setAdapter(new PlayerListAdapter(catchUpEpgActivity, catchUpEpgActivity.dateItems, new EpgActivityHolder(catchUpEpgActivity)));
                        // Starts loading programmes for the last date item, the last distinct day
                        // found in epgItems. It is started here so it runs only after the date
                        // list exists.
                        new CatchUpLoadTask(catchUpEpgActivity, 0, (CategoryItem) catchUpEpgActivity.dateItems.get(catchUpEpgActivity.dateItems.size() - 1)).execute(new String[0]);
                        // On television devices focus moves to the date row so remote navigation
                        // starts there.
                        if (AppUtils.isTelevision(catchUpEpgActivity)) {
                            recyclerView.requestFocus();
                            break;
                        }
                    } else {
                        catchUpEpgActivity.showEmptyMessage();
                        break;
                    }
                }
                break;
            case 2:
                super.onPostExecute((String) obj);
                CatchUpLiveActivity catchUpLiveActivity = (CatchUpLiveActivity) obj2;
                catchUpLiveActivity.dialog.dismiss();
                if (!catchUpLiveActivity.isFinishing()) {
                    if (!catchUpLiveActivity.channels.isEmpty()) {
                        ChannelListHolder channelListHolder = new ChannelListHolder(catchUpLiveActivity.channels, new ListingsCallback(catchUpLiveActivity));
                        catchUpLiveActivity.loader = channelListHolder;
                        catchUpLiveActivity.recyclerView.setAdapter(channelListHolder);
                        EditText editText2 = (EditText) catchUpLiveActivity.findViewById(R.id.searchEditText);
                        editText2.setVisibility(View.VISIBLE);
                        editText2.setOnEditorActionListener(new EditorActionHandler(catchUpLiveActivity, 1));
                        editText2.addTextChangedListener(catchUpLiveActivity.refreshListener);
                        catchUpLiveActivity.updateEmptyState();
                        break;
                    } else {
                        catchUpLiveActivity.updateEmptyState();
                        break;
                    }
                }
                break;
            case 3:
                String str = (String) obj;
                SettingActivity settingActivity = (SettingActivity) obj2;
                settingActivity.progressDialog.dismiss();
                // The displayed size is set to 0 MB and the setting rows are rebuilt to show it;
                // the adapter is notified only if it has already been created.
                settingActivity.cacheSizeText = "0 MB";
                settingActivity.loadSettingItems();
                BaseRecyclerAdapter baseRecyclerAdapter = settingActivity.adapter;
                if (baseRecyclerAdapter != null) {
                    baseRecyclerAdapter.notifyDataSetChanged();
                }
                super.onPostExecute(str);
                break;
            case 4:
                String str2 = (String) obj;
                LocalStorageActivity localStorageActivity = (LocalStorageActivity) obj2;
                localStorageActivity.loadingDialog.dismiss();
                if (!localStorageActivity.isFinishing()) {
                    if (!localStorageActivity.items.isEmpty()) {
                        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(localStorageActivity.items, new CallbackDispatcher(14, localStorageActivity), 2);
                        localStorageActivity.recyclerView.setAdapter(multiTypeAdapter);
                        localStorageActivity.updateEmptyState();
                        break;
                    } else {
                        localStorageActivity.updateEmptyState();
                        break;
                    }
                }
                break;
            case 5:
                super.onPostExecute((String) obj);
                SingleStreamActivity singleStreamActivity = (SingleStreamActivity) obj2;
                if (!singleStreamActivity.isFinishing()) {
                    if (!singleStreamActivity.items.isEmpty()) {
                        ChannelListHolder channelListHolder2 = new ChannelListHolder(singleStreamActivity, singleStreamActivity.items, new CallbackDispatcher(17, singleStreamActivity));
                        singleStreamActivity.recyclerView.setAdapter(channelListHolder2);
                        if (AppUtils.isTelevision(singleStreamActivity)) {
                            singleStreamActivity.recyclerView.requestFocus();
                        }
                        singleStreamActivity.updateEmptyView();
                        break;
                    } else {
                        singleStreamActivity.updateEmptyView();
                        break;
                    }
                }
                break;
            case 6:
                AdRequestTask adRequestTask = (AdRequestTask) obj2;
                String str3 = (String) obj;
                WebView webView = adRequestTask.webView;
                // Nothing is loaded when there is no WebView or when case 6 produced no URL.
                if (webView != null && str3 != null) {
                    webView.loadUrl(str3);
                    break;
                }
                break;
            case 7:
                String str4 = (String) obj;
                AddSingleURLActivity addSingleURLActivity = (AddSingleURLActivity) obj2;
                addSingleURLActivity.permissionHelper.dismiss();
                if (!addSingleURLActivity.isFinishing()) {
                    // Any result other than "1", including the "0" from a failed save, restores
                    // the view state and shows err_save_failed.
                    if (!str4.equals("1")) {
                        AddSingleURLActivity.setProgressVisible(addSingleURLActivity, true);
                        ToastUtils.show(addSingleURLActivity, addSingleURLActivity.getString(R.string.err_save_failed), 0);
                    } else {
                        addSingleURLActivity.prefs.b0("single_stream");
                        // On success the preference call receives "single_stream", and
                        // AddSingleUrlRunnable with code 1 is posted to run 500 ms later on this
                        // thread's handler.
                        new Handler().postDelayed(new AddSingleUrlRunnable(addSingleURLActivity, 1), 500L);
                    }
                }
                super.onPostExecute(str4);
                break;
            case 8:
                super.onPostExecute((String) obj);
                CategoriesActivity categoriesActivity = (CategoriesActivity) obj2;
                categoriesActivity.loadingDialog.dismiss();
                if (!categoriesActivity.isFinishing()) {
                    if (!categoriesActivity.categories.isEmpty()) {
                        SelectableListAdapter selectableListAdapter2 = new SelectableListAdapter(true, categoriesActivity.categories, new CategoryClickHandler(categoriesActivity));
                        categoriesActivity.adapter = selectableListAdapter2;
                        categoriesActivity.categoriesList.setAdapter(selectableListAdapter2);
                        EditText editText3 = (EditText) categoriesActivity.findViewById(R.id.searchEditText);
                        editText3.setVisibility(View.VISIBLE);
                        editText3.setOnEditorActionListener(new EditorActionHandler(categoriesActivity, 2));
                        editText3.addTextChangedListener(categoriesActivity.retryClickListener);
                        categoriesActivity.updateEmptyState();
                        break;
                    } else {
                        categoriesActivity.updateEmptyState();
                        break;
                    }
                }
                break;
            case 9:
                String str5 = (String) obj;
                DownloadActivity downloadActivity = (DownloadActivity) obj2;
                // Dismissed before the isFinishing check, as in the other screens, so the dialog
                // never outlives the load.
                downloadActivity.loadingDialog.dismiss();
                if (!downloadActivity.isFinishing()) {
                    if (!downloadActivity.downloads.isEmpty()) {
                        PosterAdapter posterAdapter = new PosterAdapter(downloadActivity, downloadActivity.downloads, new ClickAction(9, downloadActivity));
                        downloadActivity.recyclerView.setAdapter(posterAdapter);
                        if (AppUtils.isTelevision(downloadActivity)) {
                            downloadActivity.recyclerView.requestFocus();
                        }
                        downloadActivity.updateEmptyState();
                        break;
                    } else {
                        downloadActivity.updateEmptyState();
                        break;
                    }
                }
                break;
            default:
                super.onPostExecute((String) obj);
                UsersListActivity usersListActivity = (UsersListActivity) obj2;
                if (!usersListActivity.isFinishing()) {
                    // userItems is checked for null here as well as for emptiness before the grid
                    // adapter is built.
                    if (usersListActivity.userItems != null && !usersListActivity.userItems.isEmpty()) {
                        ChannelListHolder channelListHolder3 = new ChannelListHolder(usersListActivity, usersListActivity.userItems, new DialogHolder(usersListActivity));
                        usersListActivity.userGrid.setAdapter(channelListHolder3);
                        if (AppUtils.isTelevision(usersListActivity)) {
                            usersListActivity.userGrid.requestFocus();
                        }
                        usersListActivity.updateListVisibility();
                        break;
                    } else {
                        usersListActivity.updateListVisibility();
                        break;
                    }
                }
                break;
        }
    }
}
