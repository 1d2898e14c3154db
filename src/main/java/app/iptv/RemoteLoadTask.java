/*
 * Loads one of three remote lists off the UI thread and then shows it in the screen that started
 * the task: poster images for a movie screen, saved device accounts for a sign-in screen, or cast
 * members for a movie details screen. The constructor used fixes the mode, and each of
 * onPreExecute, doInBackground and onPostExecute switches on it to cast target and request to the
 * matching types. The background step fills results and returns "1" only when the whole response
 * parsed. The UI step reads that flag and the shared list before touching views.
 */
package app.iptv;

import app.glossy.listeners.MoviesCallback;

import app.adapters.SectionAdapter;
import app.adapters.MultiTypeAdapter;

import app.models.ServerAccount;
import models.CastItem;
import models.PosterItem;

import network.ApiRequest;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.SignInDeviceActivity;
import com.selrotra.br.activity.ui.MovieUIActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;


import app.dialogs.DialogHolder;
import holders.DetailsHolder;
import toasts.ToastUtils;
import utils.AppUtils;
import config.AppConfig;
import androidx.recyclerview.widget.DefaultItemAnimator;
import base.BaseDetailsActivity;

public final class RemoteLoadTask extends AsyncTask {

    /**
     * Filled in doInBackground and read in onPostExecute; AsyncTask runs the background step
     * before the post step, so this list can be plain and unsynchronized.
     */
    public final ArrayList results;
    // 0: poster images, 1: device accounts, 2: movie cast
    public final int mode;
    /**
     * Holds the screen or callback that receives the results, stored as Object and cast in each
     * step according to mode.
     */
    public final Object target;
    /**
     * An ApiRequest in modes 0 and 1, the movie id string in mode 2.
     */
    public final Object request;

    public RemoteLoadTask(MoviesCallback target, ApiRequest request) {
        this.mode = 0;
        this.results = new ArrayList();
        this.target = target;
        this.request = request;
    }

    public RemoteLoadTask(DialogHolder target, ApiRequest request) {
        this.mode = 1;
        this.results = new ArrayList();
        this.target = target;
        this.request = request;
    }

    /**
     * Unlike the other constructors, this one adds cast items straight into the caller's list, so
     * the caller sees them without copying.
     */
    public RemoteLoadTask(DetailsMovieActivity activity, String movieId, ArrayList list) {
        this.mode = 2;
        this.target = activity;
        this.request = movieId;
        this.results = list;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The args array is cast but never read; all input comes from the fields set in the
        // constructor.
        String[] args = (String[]) params;
        // Stays "0" if any exception is thrown, even after some items were already added. For
        // example, if the third of three entries lacks "poster_image", two items stay in results
        // but the status remains "0".
        String status = "0";

        switch (this.mode) {
            case 0: {
                ApiRequest request = (ApiRequest) this.request;
                ArrayList results = this.results;

                try {
                    String response = AppUtils.fetchResponse("https://domain.com/api.php", request);
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("NEMOSOFTS_APP");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // An entry that carries "success" is a status message rather than data, so
                        // no item is made from it.
                        if (!jsonObject.has("success")) {
                            String imageUrl = jsonObject.getString("poster_image");
                            results.add(new PosterItem(imageUrl));
                        } else {
                            String success = jsonObject.getString("success");
                            String msg = jsonObject.getString("MSG");
                        }
                    }
                    // Reached only if every entry parsed, so "1" means the whole array was read.
                    status = "1";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            case 1: {
                ApiRequest request = (ApiRequest) this.request;
                ArrayList results = this.results;

                try {
                    String response = AppUtils.fetchResponse("https://domain.com/api.php", request);
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("NEMOSOFTS_APP");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Only four of the fields read are passed to the account; the others must
                        // still be present, or getString throws and the status stays "0".
                        if (!jsonObject.has("success")) {
                            String id = jsonObject.getString("id");
                            String userType = jsonObject.getString("user_type");
                            String userName = jsonObject.getString("user_name");
                            String userPassword = jsonObject.getString("user_password");
                            String dnsBase = jsonObject.getString("dns_base");
                            String deviceId = jsonObject.getString("device_id");

                            results.add(new ServerAccount(userType, userName, userPassword, dnsBase));
                        } else {
                            String success = jsonObject.getString("success");
                            String msg = jsonObject.getString("MSG");
                        }
                    }
                    status = "1";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // Any mode other than 0 or 1 ends up here, so this branch assumes the third
            // constructor was used.
            default: {
                DetailsMovieActivity activity = (DetailsMovieActivity) this.target;
                String tmdbId = (String) this.request;
                ArrayList results = this.results;

                try {
                    // The key is read from stored preferences, defaulting to an empty string when
                    // unset.
                    String response = AppUtils.fetchCredits(tmdbId,
                            ((SharedPreferences) activity.prefs.D).getString("tmdb_key", ""));
                    JSONArray jsonArray = new JSONObject(response).getJSONArray("cast");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id");
                        String name = jsonObject.getString("name");
                        String profilePath = jsonObject.getString("profile_path");

                        results.add(new CastItem(name, profilePath));
                    }
                    status = "1";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
        return status;
    }

    @Override
    public void onPostExecute(Object result) {
        String status = (String) result;
        switch (this.mode) {
            case 0: {
                MoviesCallback callback = (MoviesCallback) this.target;
                ArrayList results = this.results;
                MovieUIActivity activity = callback.activity;

                // The spinner is hidden before the finishing check, so it goes away even if the
                // screen is closing.
                activity.findViewById(R.id.pb_loading).setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    // A failed or empty load leaves the previous rotation list and timer
                    // untouched.
                    if (status.equals("1") && !results.isEmpty()) {
                        ArrayList list = AppConfig.rotationItems;
                        if (!list.isEmpty()) {
                            // The global rotation list is replaced rather than appended, so old
                            // posters never mix with the new set.
                            list.clear();
                        }
                        list.addAll(results);
                        // Schedules the poster rotation to start in 20000 ms, that is 20 seconds,
                        // before the first set is shown.
                        activity.handler.postDelayed(activity.posterRunnable, 20000);
                        activity.showPosters();
                    }
                }
                break;
            }

            case 1: {
                DialogHolder callback = (DialogHolder) this.target;
                ArrayList results = this.results;
                SignInDeviceActivity activity = (SignInDeviceActivity) callback.activity;

                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        // A successful but empty response gets its own no-data message, apart from
                        // the request-error message for a failed load.
                        if (results.isEmpty()) {
                            ToastUtils.show(activity, activity.getString(R.string.err_no_data), 0);
                            activity.refreshView();
                        } else {
                            // New accounts are appended to the screen's existing list, and a new
                            // adapter is built around that full list.
                            activity.deviceItems.addAll(results);
                            SectionAdapter adapter = new SectionAdapter(activity, activity.deviceItems, new DialogHolder(activity));
                            activity.deviceList.setAdapter(adapter);
                            // On TV devices focus is moved to the list so a remote control can
                            // move through it right away.
                            if (AppUtils.isTvDevice(activity)) {
                                activity.deviceList.requestFocus();
                            }
                            activity.refreshView();
                        }
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.request_error), 0);
                        activity.refreshView();
                    }
                }
                break;
            }

            default: {
                DetailsMovieActivity activity = (DetailsMovieActivity) this.target;
                ArrayList results = this.results;
                if (!activity.isFinishing()) {
                    activity.findViewById(R.id.pb_cast).setVisibility(View.GONE);
                    // On failure the cast title stays visible from onPreExecute, and the list
                    // stays hidden.
                    if (status.equals("1")) {
                        if (!results.isEmpty()) {
                            RecyclerView rv = (RecyclerView) activity.findViewById(R.id.rv_cast);
                            // The value 0 selects a horizontal layout, not reversed.
                            rv.setLayoutManager(new LinearLayoutManager(activity, 0, false));
                            rv.setItemAnimator(new DefaultItemAnimator());
                            rv.setAdapter(new MultiTypeAdapter(results, new DetailsHolder(activity, 3, results), 0));
                            activity.findViewById(R.id.tv_cast_title).setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.rv_cast).setVisibility(View.VISIBLE);
                        } else {
                            activity.findViewById(R.id.tv_cast_title).setVisibility(View.GONE);
                        }
                    }
                }
                break;
            }
        }
        super.onPostExecute(status);
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
                ((MoviesCallback) this.target).activity.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
                super.onPreExecute();
                break;

            case 1: {
                SignInDeviceActivity activity = (SignInDeviceActivity) ((DialogHolder) this.target).activity;
                // The full-screen spinner replaces the list only when nothing is shown yet, so a
                // reload keeps the current accounts visible.
                if (activity.deviceItems.isEmpty()) {
                    activity.deviceList.setVisibility(View.GONE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
                super.onPreExecute();
                break;
            }

            default: {
                super.onPreExecute();
                BaseDetailsActivity activity = (DetailsMovieActivity) this.target;
                // The title is shown while loading. onPostExecute hides it if no cast comes back,
                // and shows the list once it has items.
                activity.findViewById(R.id.tv_cast_title).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.pb_cast).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.rv_cast).setVisibility(View.GONE);
                break;
            }
        }
    }
}
