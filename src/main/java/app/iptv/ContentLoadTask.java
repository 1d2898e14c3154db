/*
 * Runs one background download of a content catalogue (live, movies or series, picked by mode) and
 * caches the raw JSON text and item count in shared preferences. onPreExecute clears that mode's
 * cached keys and calls listener.onStart. doInBackground sends the work to one loader. Each loader
 * fetches a category list and then an item list, and tries RequestHelper first before falling back
 * to a plain HttpURLConnection GET. The loader returns "1" when both lists are stored, "3" with
 * statusMessage set when it stops early, or "0" when an exception escapes. onPostExecute passes
 * that code and statusMessage to listener.onFinish.
 */
package app.iptv;

import base.BaseActivity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v4.media.session.w_2;
import app.media.ApiClient;
import helpers.AdapterHelper;
import callbacks.DateUpdateListener;
import network.NetworkGuard;
import network.RequestHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;

/**
 * As an AsyncTask, an instance can be executed only once, so each reload needs a new
 * ContentLoadTask. The String parameter, progress and result types are fixed by this declaration.
 */
public final class ContentLoadTask extends AsyncTask<String, String, String> {
    /**
     * Every cache write in this class goes through prefs.editor and ends with apply(), so the
     * writes are queued and not committed synchronously before onPostExecute runs.
     */
    public final AdapterHelper prefs;
    /**
     * Receives onStart on the UI thread before any network work and onFinish with the result code
     * once the loader returns.
     */
    public final DateUpdateListener listener;
    /**
     * Starts as "" and is only set just before a loader returns "3". It stays "" when the result
     * is "1" or "0". It is written on the worker thread and read in onPostExecute, and AsyncTask
     * orders those two callbacks.
     */
    public String statusMessage;
    /**
     * 0 selects live content, 1 selects movies, and any other value selects series. All three
     * callbacks switch on it in the same way.
     */
    public final int mode;
    /**
     * The three connection fields are read once in the constructor. They are used both for the
     * RequestHelper calls and to build the fallback query strings.
     */
    public final String baseUrl;
    public final String username;
    public final String password;
    public final ApiClient api;

    /**
     * Captures the connection settings at construction time, so a later change to them does not
     * affect a task that was already created.
     */
    public ContentLoadTask(BaseActivity activity, DateUpdateListener listener, int mode) {
        this.mode = mode;
        this.statusMessage = "";
        this.listener = listener;
        this.api = new ApiClient(activity, 7);
        this.prefs = new AdapterHelper(activity, 10);
        // This w_2 object is kept only for the duration of the constructor. The three values read
        // from it are stored in the final fields below.
        w_2 session = new w_2(activity);
        this.baseUrl = session.m();
        this.username = session.J();
        this.password = session.F();
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground. Resetting the cache first means a load that
        // stops early leaves a count of 0 and null JSON, not the previous catalogue.
        switch(mode) {
            case 0:
                // For mode 0 this sets live_size_all to 0 and sets json_live and json_live_cat to
                // null. The other two branches do the same with the movie_ and series_ keys.
                SharedPreferences.Editor editor = this.prefs.editor;
                editor.putInt("live_size_all", 0);
                editor.putString("json_live", null);
                editor.putString("json_live_cat", null);
                editor.apply();
                // onStart is called only after the cache reset has been applied to the editor.
                listener.onStart();
                super.onPreExecute();
                break;
            case 1:
                SharedPreferences.Editor movieEditor = this.prefs.editor;
                movieEditor.putInt("movie_size_all", 0);
                movieEditor.putString("json_movie", null);
                movieEditor.putString("json_movie_cat", null);
                movieEditor.apply();
                this.listener.onStart();
                super.onPreExecute();
                break;
            default:
                SharedPreferences.Editor seriesEditor = this.prefs.editor;
                seriesEditor.putInt("series_size_all", 0);
                seriesEditor.putString("json_series", null);
                seriesEditor.putString("json_series_cat", null);
                seriesEditor.apply();
                this.listener.onStart();
                super.onPreExecute();
                break;
        }

    }

    @Override
    public final void onPostExecute(String result) {
        // The branches are identical. The listener gets the loader's code ("1", "3" or "0")
        // together with the statusMessage left by the background work.
        switch(mode) {
            case 0:
                this.listener.onFinish(result, this.statusMessage);
                super.onPostExecute(result);
                break;

            case 1:
                this.listener.onFinish(result, this.statusMessage);
                super.onPostExecute(result);
                break;
            default:
                this.listener.onFinish(result, this.statusMessage);
                super.onPostExecute(result);
                break;
        }
    }

    @Override
    public final String doInBackground(String[] args) {
        // The value returned here becomes the argument to onPostExecute.
        switch(mode) {
            case 0:
                return loadLiveContent(args);
            case 1:
                return loadMovies(args);
            default:
                return loadSeriesContent(args);
        }
    }

    /**
     * Loads series categories and then the series list, storing each as raw JSON. A "3" from the
     * category phase stops the method before series are requested.
     */
    private String loadSeriesContent(String[] params) {
        String url = this.baseUrl;
        String username = this.username;
        String password = this.password;

        try {
            try {
                // Only an exception leaves this block for the fallback. A response that parses to
                // an empty array returns "3" at once, and the direct GET is not tried.
                String categoryResponse = RequestHelper.request(url, ApiClient.buildQuery("get_series_categories", username, password));

                if (categoryResponse.isEmpty()) {
                    this.statusMessage = "No series categories found";
                    return "3";
                }

                // The array is parsed only to check that the response is a non-empty JSON array.
                // What gets cached is the original response text.
                JSONArray parsed = new JSONArray(categoryResponse);

                if (parsed.length() == 0) {
                    this.statusMessage = "No series categories found";
                    return "3";
                }

                // The category JSON is stored before the series request starts, so it stays cached
                // even if the second phase then fails.
                SharedPreferences.Editor editor = this.prefs.editor;
                editor.putString("json_series_cat", categoryResponse);
                editor.apply();
            } catch (Exception ignored) {
                // Fallback path: repeats the same action as a direct GET with the credentials and
                // action in the query string.
                NetworkGuard.prepare();
                String fallbackUrl = url + "?username=" + username + "&password=" + password + "&action=get_series_categories";
                String fallbackResponse = "";
                HttpURLConnection connection = null;
                BufferedReader reader = null;

                try {
                    URL streamUrl = new URL(fallbackUrl);
                    connection = (HttpURLConnection) streamUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    InputStream stream = connection.getInputStream();

                    // A null stream ends the phase with the generic message rather than the "No
                    // series categories found" message.
                    if (stream == null) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder builder = new StringBuilder();

                    String line;
                    // readLine drops line terminators, so a multi-line body is joined into one
                    // string with no newlines.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    // An empty body returns "3" with "Please try again", which is distinct from a
                    // body holding an empty array.
                    if (builder.length() == 0) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    fallbackResponse = builder.toString();
                    // The connection and reader are released here, and the finally block below
                    // releases them again on every exit, including the early returns.
                    connection.disconnect();

                    try {
                        reader.close();
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();

                    if (connection != null) {
                        connection.disconnect();
                    }

                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }

                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                }

                // Any parse error in the fallback body is reported as "Please try again" and not
                // as a missing-categories message.
                try {
                    JSONArray parsed = new JSONArray(fallbackResponse);

                    if (parsed.length() == 0) {
                        this.statusMessage = "No series categories found";
                        return "3";
                    }

                    SharedPreferences.Editor editor = this.prefs.editor;
                    if (fallbackResponse != null) {
                        editor.putString("json_series_cat", fallbackResponse);
                        editor.apply();
                    }
                } catch (Exception ex) {
                    this.statusMessage = "Please try again";
                    return "3";
                }
            }

            // Second phase: get series
            try {
                // Second phase, which is reached only after categories were cached by the primary
                // path or the fallback.
                String seriesResponse = RequestHelper.request(url, ApiClient.buildQuery("get_series", username, password));

                if (seriesResponse.isEmpty()) {
                    this.statusMessage = "No series found";
                    return "3";
                }

                JSONArray parsed = new JSONArray(seriesResponse);

                if (parsed.length() == 0) {
                    this.statusMessage = "No series found";
                    return "3";
                }

                SharedPreferences.Editor editor = this.prefs.editor;
                // The series count is written in its own apply() before the JSON text. For a
                // 250-element array, series_size_all becomes 250.
                editor.putInt("series_size_all", parsed.length());
                editor.apply();

                editor = this.prefs.editor;
                editor.putString("json_series", seriesResponse);
                editor.apply();
            } catch (Exception ignored) {
                // Same fallback sequence as the category phase, with the action changed to
                // get_series.
                NetworkGuard.prepare();
                String fallbackUrl = url + "?username=" + username + "&password=" + password + "&action=get_series";
                String fallbackResponse = "";
                HttpURLConnection connection = null;
                BufferedReader reader = null;

                try {
                    URL streamUrl = new URL(fallbackUrl);
                    connection = (HttpURLConnection) streamUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    InputStream stream = connection.getInputStream();

                    if (stream == null) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder builder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    // An empty body here returns "Please try again", while an empty array returns
                    // "No series found".
                    if (builder.length() == 0) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    fallbackResponse = builder.toString();
                    connection.disconnect();

                    try {
                        reader.close();
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();

                    if (connection != null) {
                        connection.disconnect();
                    }

                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }

                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                }

                // If the GET above failed, fallbackResponse is "" and this parse throws, which
                // leads to the generic message.
                try {
                    JSONArray parsed = new JSONArray(fallbackResponse);

                    if (parsed.length() == 0) {
                        this.statusMessage = "No series found";
                        return "3";
                    }

                    SharedPreferences.Editor editor = this.prefs.editor;
                    // The count is stored only after the array parsed with at least one element.
                    editor.putInt("series_size_all", parsed.length());
                    editor.apply();

                    editor = this.prefs.editor;
                    if (fallbackResponse != null) {
                        editor.putString("json_series", fallbackResponse);
                        editor.apply();
                    }
                } catch (Exception ex) {
                    this.statusMessage = "Please try again";
                    return "3";
                }
            }

            // Reached only when both the category phase and the series phase have stored their
            // JSON.
            return "1";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }

    /**
     * Follows the same two-phase pattern as loadSeriesContent, using the vod category and stream
     * actions and the movie_ cache keys. A success flag decides between "1" and "0" at the end.
     */
    private String loadMovies(String[] params) {
        boolean success;

        try {
            String url = this.baseUrl;
            String username = this.username;
            String password = this.password;

            try {
                // A non-empty category array is cached as json_movie_cat. An empty response or
                // empty array returns "3" without trying the fallback.
                String categoryResponse = RequestHelper.request(url, ApiClient.buildQuery("get_vod_categories", username, password));

                if (categoryResponse.isEmpty()) {
                    this.statusMessage = "No movie categories found";
                    return "3";
                }

                JSONArray parsed = new JSONArray(categoryResponse);
                if (parsed.length() == 0) {
                    this.statusMessage = "No movie categories found";
                    return "3";
                }

                SharedPreferences.Editor editor = this.prefs.editor;
                editor.putString("json_movie_cat", categoryResponse);
                editor.apply();
            } catch (Exception ignored) {
                // Fallback reached only when the RequestHelper call or the JSON parse threw.
                NetworkGuard.prepare();
                String fallbackUrl = url + "?username=" + username + "&password=" + password + "&action=get_vod_categories";
                String fallbackResponse = "";
                HttpURLConnection connection = null;
                BufferedReader reader = null;

                try {
                    URL streamUrl = new URL(fallbackUrl);
                    connection = (HttpURLConnection) streamUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    InputStream stream = connection.getInputStream();
                    if (stream == null) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder builder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    if (builder.length() == 0) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    fallbackResponse = builder.toString();
                    connection.disconnect();

                    try {
                        reader.close();
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();

                    // Releases resources on IOException. fallbackResponse remains "", so the parse
                    // below fails and returns "Please try again".
                    if (connection != null) connection.disconnect();
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                } finally {
                    if (connection != null) connection.disconnect();
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                }

                // The parse checks that the fallback body is a non-empty array before it is
                // cached.
                try {
                    JSONArray parsed = new JSONArray(fallbackResponse);
                    if (parsed.length() == 0) {
                        this.statusMessage = "No movie categories found";
                        return "3";
                    }

                    SharedPreferences.Editor editor = this.prefs.editor;
                    if (fallbackResponse != null) {
                        editor.putString("json_movie_cat", fallbackResponse);
                        editor.apply();
                    }
                } catch (Exception ex) {
                    this.statusMessage = "Please try again";
                    return "3";
                }
            }

            // Phase 2: get movies
            try {
                // Runs after the movie categories are cached. Its result is stored as json_movie
                // along with its element count.
                String moviesResponse = RequestHelper.request(url, ApiClient.buildQuery("get_vod_streams", username, password));

                if (moviesResponse.isEmpty()) {
                    this.statusMessage = "No movie found";
                    return "3";
                }

                JSONArray parsed = new JSONArray(moviesResponse);
                if (parsed.length() == 0) {
                    this.statusMessage = "No movie found";
                    return "3";
                }

                SharedPreferences.Editor editor = this.prefs.editor;
                // For example, a 1200-element array stores movie_size_all = 1200 before json_movie
                // is written.
                editor.putInt("movie_size_all", parsed.length());
                editor.apply();

                editor = this.prefs.editor;
                editor.putString("json_movie", moviesResponse);
                editor.apply();
            } catch (Exception e) {
                // Direct GET with action=get_vod_streams, reached only on an exception from the
                // primary request or the parse.
                NetworkGuard.prepare();
                String fallbackUrl = url + "?username=" + username + "&password=" + password + "&action=get_vod_streams";
                String fallbackResponse = "";
                HttpURLConnection connection = null;
                BufferedReader reader = null;

                try {
                    URL streamUrl = new URL(fallbackUrl);
                    connection = (HttpURLConnection) streamUrl.openConnection();
                    connection.setRequestMethod("GET");
                    connection.connect();

                    InputStream stream = connection.getInputStream();
                    if (stream == null) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    reader = new BufferedReader(new InputStreamReader(stream));
                    StringBuilder builder = new StringBuilder();

                    String line;
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }

                    if (builder.length() == 0) {
                        this.statusMessage = "Please try again";
                        return "3";
                    }

                    fallbackResponse = builder.toString();
                    connection.disconnect();

                    try {
                        reader.close();
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                    }
                } catch (IOException ioException) {
                    ioException.printStackTrace();

                    if (connection != null) connection.disconnect();
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                } finally {
                    if (connection != null) connection.disconnect();
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                }

                // Any parse failure of the fallback body, including the "" left by an IOException,
                // becomes "3" with "Please try again".
                try {
                    JSONArray parsed = new JSONArray(fallbackResponse);
                    if (parsed.length() == 0) {
                        this.statusMessage = "No movie found";
                        return "3";
                    }

                    SharedPreferences.Editor editor = this.prefs.editor;
                    editor.putInt("movie_size_all", parsed.length());
                    editor.apply();

                    editor = this.prefs.editor;
                    if (fallbackResponse != null) {
                        editor.putString("json_movie", fallbackResponse);
                        editor.apply();
                    }
                } catch (Exception ex) {
                    this.statusMessage = "Please try again";
                    return "3";
                }
            }

            // Set only after both phases stored their data. Every early stop has already returned
            // "3" inside the try.
            success = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            success = false;
        }

        // The "0" result comes only from the outer catch, which also leaves statusMessage as "".
        return success ? "1" : "0";
    }

    /**
     * Same two-phase flow for live categories and streams, but the fallbacks go through fetchUrl.
     * fetchUrl returns "" on a null stream, an empty body or an IOException, and each of these
     * becomes "Please try again" when the parse fails.
     */
    private String loadLiveContent(String[] params) {
        String url = this.baseUrl;
        String username = this.username;
        String password = this.password;

        try {
            try {
                // Primary request for live categories. A non-exceptional empty response ends the
                // task with "No live categories found".
                String categoryResponse = RequestHelper.request(url, ApiClient.buildQuery("get_live_categories", username, password));

                if (categoryResponse.isEmpty()) {
                    this.statusMessage = "No live categories found";
                    return "3";
                }

                JSONArray parsed = new JSONArray(categoryResponse);

                if (parsed.length() == 0) {
                    this.statusMessage = "No live categories found";
                    return "3";
                }

                SharedPreferences.Editor editor = this.prefs.editor;
                editor.putString("json_live_cat", categoryResponse);
                editor.apply();

            } catch (Exception ignored) {
                // The fallback query string has the same shape as the other modes, with
                // action=get_live_categories last.
                String fallbackUrl = url + "?username=" + username + "&password=" + password + "&action=get_live_categories";
                // fetchUrl returns "" rather than throwing on IO failure, so failures surface as
                // the JSONException caught below.
                String fallbackResponse = fetchUrl(fallbackUrl);

                try {
                    JSONArray parsed = new JSONArray(fallbackResponse);

                    if (parsed.length() == 0) {
                        this.statusMessage = "No live categories found";
                        return "3";
                    }

                    SharedPreferences.Editor editor = this.prefs.editor;
                    if (fallbackResponse != null) {
                        editor.putString("json_live_cat", fallbackResponse);
                        editor.apply();
                    }

                } catch (Exception ex) {
                    this.statusMessage = "Please try again";
                    return "3";
                }
            }

            // Phase 2: get actual streams
            try {
                // Second phase, run only after json_live_cat has been cached.
                String streamsResponse = RequestHelper.request(url, ApiClient.buildQuery("get_live_streams", username, password));

                if (streamsResponse.isEmpty()) {
                    this.statusMessage = "No live found";
                    return "3";
                }

                JSONArray parsed = new JSONArray(streamsResponse);

                if (parsed.length() == 0) {
                    this.statusMessage = "No live found";
                    return "3";
                }

                SharedPreferences.Editor editor = this.prefs.editor;
                // The stream count is written before the JSON text, as in the other modes. For a
                // 3000-element array, live_size_all is set to 3000.
                editor.putInt("live_size_all", parsed.length());
                editor.apply();

                editor = this.prefs.editor;
                editor.putString("json_live", streamsResponse);
                editor.apply();

            } catch (Exception ignored) {
                String fallbackUrl = url + "?username=" + username + "&password=" + password + "&action=get_live_streams";
                // An empty result from fetchUrl here also leads to "Please try again", not "No
                // live found".
                String fallbackResponse = fetchUrl(fallbackUrl);

                try {
                    JSONArray parsed = new JSONArray(fallbackResponse);

                    if (parsed.length() == 0) {
                        this.statusMessage = "No live found";
                        return "3";
                    }

                    SharedPreferences.Editor editor = this.prefs.editor;
                    editor.putInt("live_size_all", parsed.length());
                    editor.apply();

                    editor = this.prefs.editor;
                    if (fallbackResponse != null) {
                        editor.putString("json_live", fallbackResponse);
                        editor.apply();
                    }

                } catch (Exception ex) {
                    this.statusMessage = "Please try again";
                    return "3";
                }
            }

            // Both live lists are cached when this is reached.
            return "1";
        } catch (Exception ex) {
            ex.printStackTrace();
            return "0";
        }
    }

    /**
     * Blocking GET that returns the whole body joined without line terminators. It returns "" on a
     * null stream or an IOException instead of throwing, so it must be called off the UI thread.
     */
    public static String fetchUrl(String urlString) {
        // Called before the connection is opened, as in the inline fallbacks of the other loaders.
        NetworkGuard.prepare();
        String resultBuilder = "";
        HttpURLConnection httpURLConnection = null;
        BufferedReader bufferedInputStream = null;
        try {
            URL url = new URL(urlString);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.connect();
            InputStream connectedInputStream = httpURLConnection.getInputStream();
            // A null stream yields "", the same value the caller sees for a failed request.
            if (connectedInputStream == null) {
                return resultBuilder;
            }
            bufferedInputStream = new BufferedReader(new InputStreamReader(connectedInputStream));
            StringBuilder buffer = new StringBuilder();
            // The loop ends only through the return in the else branch or an exception thrown by
            // readLine.
            while (true) {
                String line = bufferedInputStream.readLine();
                if (line != null) {
                    buffer.append(line);
                } else {
                    // The body is captured before the connection and reader are released, and the
                    // finally block releases them a second time.
                    resultBuilder = buffer.toString();
                    httpURLConnection.disconnect();
                    try {
                        bufferedInputStream.close();
                    } catch (IOException ignored) {
                    }

                    return resultBuilder;
                }
            }
        } catch (IOException e) {
            // On IOException the resources are released and control falls through to return "".
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException ignored) {
                }
            }
        } finally {
            // Runs after every return above as well, so the connection and reader are released on
            // all paths.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after an IOException, giving the caller the same "" as an empty or missing
        // body.
        return "";
    }

}
