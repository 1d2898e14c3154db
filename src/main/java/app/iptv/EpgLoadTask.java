/*
 * Runs the login request off the main thread. onPreExecute signals a PrepareListener first,
 * doInBackground posts the request to player_api.php under url, and onPostExecute parses the reply
 * on the main thread. onPostExecute then passes every user_info and server_info field to
 * onLoginResult in one call. Any failure, of the network or of the JSON, leaves empty objects
 * behind, so the listener still gets exactly one result, with status "0" and empty or zero fields.
 */
package app.iptv;

import android.os.AsyncTask;

import login.DateUpdateProgressListener;
import login.PrepareListener;
import network.ApiRequest;
import utils.AppUtils;

import org.json.JSONObject;

/**
 * The Xtream login (also called iptv.LoginTask): posts the credentials form to the server's
 * player_api.php and hands user_info and server_info of the reply to the listener. The status is
 * "1" when the server accepted the user (auth 1) and "0" otherwise, also when it could not be
 * reached.
 */
public final class EpgLoadTask extends AsyncTask<String, String, String> {
    public final DateUpdateProgressListener listener;
    /** The server address, ending with "/" (AppUtils.normalizeUrl). */
    public final String url;
    public final ApiRequest request;

    public EpgLoadTask(DateUpdateProgressListener listener, String url, ApiRequest request) {
        this.listener = listener;
        this.url = url;
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        // A listener that is not a PrepareListener gets no start signal, but the result still
        // arrives.
        if (listener instanceof PrepareListener) {
            ((PrepareListener) listener).onPrepare();
        }
        super.onPreExecute();
    }

    @Override
    public String doInBackground(String... args) {
        try {
            return AppUtils.fetch(url + "player_api.php", request);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty reply makes new JSONObject fail in onPostExecute, so a network error ends
            // on the status "0" path.
            return "";
        }
    }

    @Override
    public void onPostExecute(String reply) {
        JSONObject user = new JSONObject();
        JSONObject server = new JSONObject();
        try {
            JSONObject json = new JSONObject(reply);
            // getJSONObject throws when user_info is missing, which leaves user empty, so auth
            // reads 0 and the status is "0". server_info is optional and stays empty when it is
            // absent.
            user = json.getJSONObject("user_info");
            if (json.has("server_info")) {
                server = json.getJSONObject("server_info");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // optInt and optString give 0 and "" for absent keys. For example, a reply with auth 1 but
        // no server_info still reports "1", with empty server fields.
        listener.onLoginResult(user.optInt("auth") == 1 ? "1" : "0", user.optString("username"),
                user.optString("password"), user.optString("message"), user.optInt("auth"),
                user.optString("status"), user.optString("exp_date"), user.optString("is_trial"),
                user.optString("active_cons"), user.optString("created_at"), user.optString("max_connections"),
                user.optString("allowed_output_formats"), server.optBoolean("xui"), server.optString("version"),
                server.optInt("revision"), server.optString("url"), server.optString("port"),
                server.optString("https_port"), server.optString("server_protocol"), server.optString("rtmp_port"),
                server.optInt("timestamp_now"), server.optString("time_now"), server.optString("timezone"));
        super.onPostExecute(reply);
    }
}
