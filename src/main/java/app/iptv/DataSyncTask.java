/*
 * Runs one of six jobs on a background thread, chosen by kind, which each constructor fixes: a
 * recent-channel search, a timed refresh of the cached series, movie and live lists, two EPG
 * loads, a server message fetch, and a poster download followed by a database insert. Each
 * constructor packs its arguments into the four untyped fields, and every lifecycle phase casts
 * them back by kind. onPreExecute signals start, doInBackground returns a status string ("0"
 * failure, "1" success, "2" refresh not yet due), and onPostExecute hands the collected data to
 * the caller on the UI thread. Values written in doInBackground are read back in onPostExecute, so
 * the normal AsyncTask order is required.
 */
package app.iptv;

import app.models.ArchiveEpgItem;
import models.ChannelItem;
import app.models.DownloadItem;
import models.EpgItem;

import network.ApiRequest;

import report.ReportPresenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.v4.media.session.w_2;
import android.view.View;
import android.widget.Toast;

import app.tasks.ActivityTask;
import app.versioning.MultiTypeHolder;
import app.handlers.LoginResultHandler;
import app.handlers.SearchResultCallback;

import com.selrotra.br.R;
import com.selrotra.br.activity.DownloadService;
import com.selrotra.br.activity.ProvisioningActivity;
import com.selrotra.br.activity.SearchActivity;
import com.selrotra.br.activity.UsersListActivity;
import com.selrotra.br.activity.catchup.CatchUpEpgActivity;

import app.media.ApiClient;

import base.BaseActivity;

import config.AppConfig;

import callback.ListCallback;

import app.helpers.LoadingHelper;

import utils.AppUtils;

import database.AccountDatabase;

import dialogs.LoadingDialog;

import helpers.AdapterHelper;

import exo_datasource.DelayedAction;

import app.session2.ClickAction;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;

import app.support.CatchUpHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The kind value selects the branch in all three switch statements. Kind 5 falls through to the
 * default branch in each of them.
 */
public final class DataSyncTask extends AsyncTask {
    /**
     * Set once per constructor to 0 through 5. It decides how result, payload, input and worker
     * must be cast.
     */
    public final int kind;
    /**
     * Output slot. It holds the collected list for kinds 0, 2 and 3, the message text for kind 4,
     * the session object for kind 1, and the database helper for kind 5.
     */
    public Object result;
    /**
     * Per-kind data. It holds the query for kind 0, the ClickAction for 1, the ListCallback for 2,
     * the CatchUpHolder for 3, the success flag for 4, and the saved image path or "0" for 5.
     */
    public Object payload;
    /**
     * Holds the callback, ApiClient, request, holder or temp file name, depending on kind.
     */
    public final Object input;
    /**
     * Holds the helper, session, request or download item, depending on kind.
     */
    public final Object worker;

    // kind 4: fetches the server message
    public DataSyncTask(MultiTypeHolder holder, ApiRequest apiRequest) {
        this.kind = 4;
        // Starting values are strings, so onPostExecute can compare them even when the response
        // has no entries. With payload still "0", no message toast is shown.
        this.payload = "0";
        this.result = "";
        this.input = holder;
        this.worker = apiRequest;
    }

    // kind 3: loads catch-up EPG entries that have an archive
    public DataSyncTask(CatchUpEpgActivity activity, CatchUpHolder catchUpHolder, ApiRequest apiRequest) {
        this.kind = 3;
        // Filled in doInBackground and read back in onPostExecute. It only receives entries
        // flagged as archived.
        this.result = new ArrayList<ArchiveEpgItem>();
        this.payload = catchUpHolder;
        this.input = apiRequest;
        this.worker = new w_2(activity);
    }

    // kind 1: periodic refresh of the cached series, movie and live lists
    public DataSyncTask(Context context, ClickAction clickAction) {
        // Unlike the other kinds, result holds a helper object here rather than output.
        // doInBackground casts it back to reach the preferences.
        this.kind = 1;
        this.payload = clickAction;
        this.input = new ApiClient(context, 7);
        this.result = new w_2(context);
        this.worker = new AdapterHelper(context, 10);
    }

    // kind 2: loads EPG entries
    public DataSyncTask(BaseActivity activity, ListCallback listCallback, ApiRequest apiRequest) {
        this.kind = 2;
        this.result = new ArrayList<EpgItem>();
        this.payload = listCallback;
        this.input = apiRequest;
        this.worker = new w_2(activity);
    }

    // kind 0: search
    public DataSyncTask(SearchActivity activity, String query, SearchResultCallback callback) {
        this.kind = 0;
        this.result = new ArrayList<ChannelItem>();
        this.input = callback;
        this.payload = query;
        this.worker = new AdapterHelper(activity, 10);
    }

    // kind 5: downloads the poster and stores the download entry
    public DataSyncTask(AdapterHelper database, DownloadItem item, String tempName) {
        this.kind = 5;
        // payload stays null until doInBackground writes the saved path or "0" into it.
        this.result = database;
        this.worker = item;
        this.input = tempName;
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before the background work. Each kind shows a progress dialog or
        // notifies its callback, and kind 5 shows nothing.
        switch (this.kind) {
            case 0:
                ((SearchResultCallback) this.input).onStart();
                super.onPreExecute();
                break;
            case 1:
                ((ClickAction) this.payload).showControls();
                super.onPreExecute();
                break;
            case 2:
                ((ListCallback) this.payload).onLoadStarted();
                super.onPreExecute();
                break;
            case 3:
                ((CatchUpEpgActivity) ((CatchUpHolder) this.payload).target).progressDialog.show();
                super.onPreExecute();
                break;
            case 4:
                ((LoadingDialog) ((ReportPresenter) ((MultiTypeHolder) this.input).payload).loadingDialog).show();
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] array) {
        // Default success status. Only the refresh branch can change it, to "2".
        String str = "1";
        switch (this.kind) {
            case 0: {
                try {
                    // The helper's result is copied first, so the reverse does not reorder the
                    // helper's own collection.
                    ArrayList arrayList = new ArrayList(((AdapterHelper) this.worker).loadRecentChannels((String) this.payload));
                    Collections.reverse(arrayList);
                    // Keeps at most 20 entries. For example, 35 matches yield the last 20 of the
                    // helper's list, newest-last order flipped to come first.
                    int min = Math.min(20, arrayList.size());
                    int i = 0;
                    while (i < min) {
                        ((ArrayList) this.result).add((ChannelItem) arrayList.get(i));
                        i++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure reports "0". The result list may then hold whatever was added
                    // before the exception.
                    return "0";
                }
                return str;
            }
            case 1: {
                ApiClient apiClient = (ApiClient) this.input;
                AdapterHelper helper = (AdapterHelper) this.worker;
                w_2 session = (w_2) this.result;
                try {
                    // First run: there is no stored timestamp yet. The code records the current
                    // time and returns "1" without fetching anything.
                    if (((SharedPreferences) helper.primary).getString("update_date", "").isEmpty()) {
                        Calendar instance = Calendar.getInstance();
                        String date = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(instance.getTime());
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) helper.secondary;
                        editor.putString("update_date", date);
                        editor.apply();
                    } else {
                        Boolean bool = Boolean.TRUE;
                        String string2 = ((SharedPreferences) helper.primary).getString("update_date", "");
                        // The threshold, in hours, is read under "add_data" and defaults to 5.
                        int i2 = ((SharedPreferences) session.D).getInt("add_data", 5);
                        boolean z = false;
                        try {
                            if (!string2.isEmpty()) {
                                Date parse = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(string2);
                                // Elapsed hours use integer division. Saved at 10:00, the check
                                // gives 5 at 15:59, which is not above 5, so nothing happens; at
                                // 16:00 it gives 6, which is above 5, so the refresh runs.
                                z = (int) (((new Date().getTime() - parse.getTime()) / 1000) / 3600) > i2;
                            }
                        } catch (Exception exception2) {
                            exception2.printStackTrace();
                            z = false;
                        }
                        // Not due: the status becomes "2" and the stored timestamp is left
                        // untouched.
                        if (!bool.equals(Boolean.valueOf(z))) {
                            str = "2";
                        } else {
                            // The timestamp is reset before fetching. A failed fetch therefore
                            // still waits a full interval before the next attempt.
                            Calendar instance2 = Calendar.getInstance();
                            String string = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(instance2.getTime());
                            SharedPreferences.Editor editor = (SharedPreferences.Editor) helper.secondary;
                            editor.putString("update_date", string);
                            editor.apply();
                            try {
                                String lastUpdate = session.r("date_series");
                                // A category is refetched only when its auto-update preference is
                                // on (default true) and the value returned for its date key is
                                // non-empty.
                                if (((SharedPreferences) session.D).getBoolean("auto_update_series", true) && !lastUpdate.isEmpty()) {
                                    String json = AppUtils.fetch(session.m(), apiClient.buildLoginForm("get_series", session.J(), session.F()));
                                    if (!json.isEmpty()) {
                                        JSONArray array3 = new JSONArray(json);
                                        if (array3.length() != 0) {
                                            // Change is detected by array length alone. For
                                            // example, cached 120 with 120 fetched keeps the old
                                            // JSON, while 121 fetched replaces both the size and
                                            // the JSON.
                                            if (array3.length() != ((SharedPreferences) helper.primary).getInt("series_size_all", 0)) {
                                                int length = array3.length();
                                                SharedPreferences.Editor sizeEditor = (SharedPreferences.Editor) helper.secondary;
                                                sizeEditor.putInt("series_size_all", length);
                                                sizeEditor.apply();
                                                SharedPreferences.Editor jsonEditor = (SharedPreferences.Editor) helper.secondary;
                                                jsonEditor.putString("json_series", json);
                                                jsonEditor.apply();
                                                // Sets the shared static flag to "1" only when new
                                                // series JSON was stored.
                                                AppConfig.seriesRefreshFlag = "1";
                                            }
                                        }
                                    }
                                }
                            } catch (Exception callbackItem3) {
                                callbackItem3.printStackTrace();
                            }
                            try {
                                String lastUpdate2 = session.r("date_movies");
                                // Same size-compare-and-store steps as series, using the movie
                                // keys and the movie flag.
                                if (((SharedPreferences) session.D).getBoolean("auto_update_movies", true) && !lastUpdate2.isEmpty()) {
                                    String str2 = AppUtils.fetch(session.m(), apiClient.buildLoginForm("get_vod_streams", session.J(), session.F()));
                                    if (!str2.isEmpty()) {
                                        JSONArray array4 = new JSONArray(str2);
                                        if (array4.length() != 0) {
                                            if (array4.length() != ((SharedPreferences) helper.primary).getInt("movie_size_all", 0)) {
                                                int length = array4.length();
                                                SharedPreferences.Editor sizeEditor = (SharedPreferences.Editor) helper.secondary;
                                                sizeEditor.putInt("movie_size_all", length);
                                                sizeEditor.apply();
                                                SharedPreferences.Editor editor2 = (SharedPreferences.Editor) helper.secondary;
                                                editor2.putString("json_movie", str2);
                                                editor2.apply();
                                                AppConfig.moviesRefreshFlag = "1";
                                            }
                                        }
                                    }
                                }
                            } catch (Exception callbackItem4) {
                                callbackItem4.printStackTrace();
                            }
                            try {
                                String lastUpdate3 = session.r("date_tv");
                                // Same steps again for live streams, using the live keys and the
                                // live flag.
                                if (((SharedPreferences) session.D).getBoolean("auto_update_live", true) && !lastUpdate3.isEmpty()) {
                                    String str3 = AppUtils.fetch(session.m(), apiClient.buildLoginForm("get_live_streams", session.J(), session.F()));
                                    if (!str3.isEmpty()) {
                                        JSONArray array5 = new JSONArray(str3);
                                        if (array5.length() != 0) {
                                            if (array5.length() != ((SharedPreferences) helper.primary).getInt("live_size_all", 0)) {
                                                int length = array5.length();
                                                SharedPreferences.Editor sizeEditor = (SharedPreferences.Editor) helper.secondary;
                                                sizeEditor.putInt("live_size_all", length);
                                                sizeEditor.apply();
                                                SharedPreferences.Editor editor3 = (SharedPreferences.Editor) helper.secondary;
                                                editor3.putString("json_live", str3);
                                                editor3.apply();
                                                AppConfig.tvRefreshFlag = "1";
                                            }
                                        }
                                    }
                                }
                            } catch (Exception callbackItem5) {
                                callbackItem5.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
                return str;
            }
            case 2: {
                try {
                    // Fetches with the address obtained from the worker and the given request. If
                    // the response has no "epg_listings" key, the list stays empty and the status
                    // is still "1".
                    JSONObject response = new JSONObject(AppUtils.fetch(((w_2) this.worker).m(), (ApiRequest) this.input));
                    if (response.has("epg_listings")) {
                        JSONArray newsItems = response.getJSONArray("epg_listings");
                        int i = 0;
                        while (i < newsItems.length()) {
                            JSONObject itemObj = newsItems.getJSONObject(i);
                            // getString throws when a key is absent. Each listing must therefore
                            // carry start, end, title and both timestamps, or the task returns "0"
                            // with only the earlier items added.
                            itemObj.getString("start");
                            itemObj.getString("end");
                            String title1 = itemObj.getString("title");
                            String timestampStart = itemObj.getString("start_timestamp");
                            String timestampEnd = itemObj.getString("stop_timestamp");
                            EpgItem callbackItem = new EpgItem(title1, timestampStart, timestampEnd);
                            ((ArrayList) this.result).add(callbackItem);
                            i++;
                        }
                    }
                } catch (Exception callbackItem2) {
                    callbackItem2.printStackTrace();
                    return "0";
                }
                return str;
            }
            case 3: {
                try {
                    // Same fetch as kind 2, but each listing must also have id, description,
                    // now_playing and has_archive keys.
                    JSONObject response = new JSONObject(AppUtils.fetch(((w_2) this.worker).m(), (ApiRequest) this.input));
                    if (response.has("epg_listings")) {
                        JSONArray newsItems = response.getJSONArray("epg_listings");
                        int i = 0;
                        while (i < newsItems.length()) {
                            JSONObject itemObj2 = newsItems.getJSONObject(i);
                            itemObj2.getString("id");
                            String startStr = itemObj2.getString("start");
                            String endStr = itemObj2.getString("end");
                            String title = itemObj2.getString("title");
                            itemObj2.getString("description");
                            String timestampStart2 = itemObj2.getString("start_timestamp");
                            String timestampEnd2 = itemObj2.getString("stop_timestamp");
                            itemObj2.getInt("now_playing");
                            int hasArchive = itemObj2.getInt("has_archive");
                            // Only archived listings are kept. For example, 10 listings of which 3
                            // have has_archive 1 produce 3 items.
                            if (itemObj2.getInt("has_archive") == 1) {
                                ((ArrayList) this.result).add(new ArchiveEpgItem(startStr, endStr, title, timestampStart2, timestampEnd2, hasArchive));
                            }
                            i++;
                        }
                    }
                } catch (Exception catchUpEpgActivity2) {
                    catchUpEpgActivity2.printStackTrace();
                    return "0";
                }
                return str;
            }
            case 4: {
                try {
                    // Each loop pass overwrites payload and result. With several objects in the
                    // array, only the last object's success flag and message survive.
                    JSONArray jA = new JSONObject(AppUtils.fetch("https://domain.com/api.php", (ApiRequest) this.worker)).getJSONArray("NEMOSOFTS_APP");
                    for (int i = 0; i < jA.length(); i++) {
                        JSONObject c = jA.getJSONObject(i);
                        this.payload = c.getString("success");
                        this.result = c.getString("MSG");
                    }
                } catch (Exception e17) {
                    e17.printStackTrace();
                    return "0";
                }
                return str;
            }
            default: {
                AdapterHelper helper = (AdapterHelper) this.result;
                String iconUrl = ((DownloadItem) this.worker).iconUrl;
                String tempName = (String) this.input;
                String str2 = "0";
                try {
                    // An empty icon address is turned into the text "null". That has no protocol,
                    // so new URL throws MalformedURLException, an IOException, and the status
                    // stays "0".
                    if (iconUrl != null && iconUrl.equals("")) {
                        iconUrl = "null";
                    }
                    URL url5 = new URL(iconUrl);
                    InputStream is;
                    if (iconUrl.contains("https://")) {
                        HttpsURLConnection secureClient = (HttpsURLConnection) url5.openConnection();
                        secureClient.setDoInput(true);
                        secureClient.connect();
                        is = secureClient.getInputStream();
                    } else {
                        HttpURLConnection client = (HttpURLConnection) url5.openConnection();
                        client.setDoInput(true);
                        client.connect();
                        is = client.getInputStream();
                    }
                    Bitmap bitmap2 = BitmapFactory.decodeStream(is);
                    if (bitmap2 == null) {
                        // A stream that BitmapFactory cannot decode is turned into an IOException.
                        // It then lands in the same catch and yields "0".
                        throw new IOException("Image could not be decoded");
                    }
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    // Re-encodes the image as JPEG at quality 80 in memory before anything is
                    // written to disk.
                    bitmap2.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream2);
                    // The temp image folder sits under the service's app-specific external files
                    // directory. It is created on first use.
                    File destDir = new File(((DownloadService) helper.secondary).getExternalFilesDir("").getAbsolutePath() + File.separator + "/tempim/");
                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    // The file is named after tempName. FileOutputStream replaces any earlier
                    // content under that name.
                    File outputFile = new File(destDir, tempName + ".jpg");
                    outputFile.createNewFile();
                    FileOutputStream out = new FileOutputStream(outputFile);
                    out.write(byteArrayOutputStream2.toByteArray());
                    out.close();
                    str2 = outputFile.getAbsolutePath();
                } catch (IOException exception2) {
                }
                // payload receives the absolute path on success, or "0" on failure. The returned
                // status mirrors that outcome.
                this.payload = str2;
                return str2.equals("0") ? "0" : str;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the UI thread with the status string returned by doInBackground.
        switch (this.kind) {
            case 0:
                ((SearchResultCallback) this.input).onResult((String) obj, (ArrayList) this.result);
                super.onPostExecute((String) obj);
                break;
            case 1: {
                ClickAction clickAction = (ClickAction) this.payload;
                // The status is not checked here, so the same UI steps follow a refresh that ran,
                // was skipped ("2") or failed. A ClickAction kind of 17 targets
                // ProvisioningActivity; any other value goes through the LoginResultHandler's host
                // instead.
                switch (clickAction.kind) {
                    case 17: {
                        ProvisioningActivity provisioningActivity = (ProvisioningActivity) clickAction.target;
                        try {
                            // Errors while hiding the keyboard are swallowed, so they cannot stop
                            // the completion UI.
                            AppUtils.hideKeyboard(provisioningActivity);
                        } catch (Exception exception) {
                        }
                        // A finishing activity gets no label updates and no delayed follow-up
                        // action.
                        if (provisioningActivity.isFinishing()) {
                            break;
                        }
                        provisioningActivity.subtitleText.setText(provisioningActivity.getString(R.string.sync_completed));
                        provisioningActivity.hintText.setText(provisioningActivity.getString(R.string.sync_completed));
                        provisioningActivity.detailText.setText(provisioningActivity.getString(R.string.sync_completed));
                        provisioningActivity.progressText.setText(provisioningActivity.getString(R.string.progress_done));
                        provisioningActivity.progressBar.setVisibility(View.GONE);
                        // The follow-up DelayedAction runs 600 ms after the labels are set.
                        provisioningActivity.retryHandler.postDelayed(new DelayedAction(12, clickAction), 600L);
                        break;
                    }
                    default: {
                        UsersListActivity usersListActivity = (UsersListActivity) ((LoginResultHandler) clickAction.target).host;
                        try {
                            AppUtils.hideKeyboard(usersListActivity);
                        } catch (Exception e) {
                        }
                        // The dialog is dismissed only while the activity is alive.
                        // refreshActivity below runs in either case.
                        if (!usersListActivity.isFinishing()) {
                            try {
                                usersListActivity.loadingDialog.dismiss();
                            } catch (Exception e2) {
                            }
                        }
                        AppUtils.refreshActivity(usersListActivity);
                        break;
                    }
                }
                super.onPostExecute((String) obj);
                break;
            }
            case 2:
                ((ListCallback) this.payload).onListLoaded((ArrayList) this.result);
                super.onPostExecute((String) obj);
                break;
            case 3: {
                CatchUpHolder catchUpHolder2 = (CatchUpHolder) this.payload;
                ArrayList arrayList = (ArrayList) this.result;
                CatchUpEpgActivity catchUpEpgActivity2 = (CatchUpEpgActivity) catchUpHolder2.target;
                // A finishing activity is left untouched, and its dialog is not dismissed.
                if (!catchUpEpgActivity2.isFinishing()) {
                    catchUpEpgActivity2.progressDialog.dismiss();
                    if (!arrayList.isEmpty()) {
                        // Replaces the activity's entries with the new list, then starts
                        // ActivityTask with kind 1 for the activity.
                        if (!catchUpEpgActivity2.epgItems.isEmpty()) {
                            catchUpEpgActivity2.epgItems.clear();
                        }
                        catchUpEpgActivity2.epgItems.addAll(arrayList);
                        new ActivityTask(1, catchUpEpgActivity2).execute(new String[0]);
                    } else {
                        // Both an empty response and a failed load end here, because either leaves
                        // the list empty.
                        catchUpEpgActivity2.showEmptyMessage();
                    }
                }
                super.onPostExecute((String) obj);
                break;
            }
            case 4: {
                ReportPresenter reportPresenter = (ReportPresenter) ((MultiTypeHolder) this.input).payload;
                String str = (String) this.payload;
                String str2 = (String) this.result;
                // There are three outcomes. A non-"1" status shows the generic error toast,
                // success with flag "1" shows the server message, and any other flag shows
                // nothing. onFinished runs in every case.
                if (!((String) obj).equals("1")) {
                    Toast.makeText((Activity) reportPresenter.view, ((Activity) reportPresenter.view).getString(R.string.request_error), 0).show();
                } else if (str.equals("1")) {
                    Toast.makeText((Activity) reportPresenter.view, str2, 0).show();
                }
                reportPresenter.onFinished();
                super.onPostExecute((String) obj);
                break;
            }
            default: {
                super.onPostExecute((String) obj);
                if (!((String) obj).equals("1")) {
                    // On failure, the stored icon becomes the text "null" instead of a local path.
                    this.payload = "null";
                }
                DownloadItem item = (DownloadItem) this.worker;
                // Mutates the caller's DownloadItem. Its iconUrl now points to the saved local
                // file rather than the remote address.
                item.iconUrl = (String) this.payload;
                item.tempName = (String) this.input;
                AccountDatabase database = (AccountDatabase) ((AdapterHelper) this.result).primary;
                LoadingHelper worker2 = database.helper;
                try {
                    // Apostrophes in the name are replaced with %27. Both URLs pass through the
                    // helper's encode before being stored.
                    String name = item.name.replace("'", "%27");
                    String iconUrl = worker2.encode(item.iconUrl);
                    String videoUrl = worker2.encode(item.videoUrl);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("stream_id", item.streamId);
                    contentValues.put("name", name);
                    contentValues.put("stream_icon", iconUrl);
                    contentValues.put("video_url", videoUrl);
                    contentValues.put("container", item.container);
                    contentValues.put("temp_name", item.tempName);
                    // The row goes into "download_movie" even when the image step failed. Insert
                    // errors are only logged.
                    database.database.insert("download_movie", null, contentValues);
                } catch (Exception database2) {
                    database2.printStackTrace();
                }
                break;
            }
        }
    }
}
