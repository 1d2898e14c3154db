/*
 * Reads and writes the app's login, server and feature settings in one private SharedPreferences
 * file. The constructor opens the file and creates a single Editor that every setter reuses, and
 * each setter ends with apply, so writes are asynchronous while reads through the same preferences
 * see them at once. Credentials and the display name pass through the LoadingHelper codec in C:
 * the setters encode, and J, F and o decode. The getXxx methods at the end are plain aliases of
 * the short-named getters.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.content.SharedPreferences;

import app.helpers.LoadingHelper;

import utils.AppUtils;

/**
 * The app's session and settings store over the preferences file "streambox_sph" (the name is the
 * decompiled one, it is not the support-library class). Fields are untyped as in the callers,
 * which cast them: C is the codec of the stored names, D the SharedPreferences, E its Editor.
 * Also called SettingsStore, with getter names for the short ones.
 */
public class w_2 {

    public Object C;
    public Object D;
    public Object E;
    /** The same SharedPreferences as D. */
    public Object preferences;

    public w_2(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
        this.D = sharedPreferences;
        this.preferences = sharedPreferences;
        // One Editor is created here and shared; any caller that casts E writes into the same
        // pending edits.
        this.E = sharedPreferences.edit();
        this.C = new LoadingHelper(context);
    }

    private SharedPreferences prefs() {
        return (SharedPreferences) this.D;
    }

    private SharedPreferences.Editor editor() {
        return (SharedPreferences.Editor) this.E;
    }

    /** A stored text, "" when unset (the section dates date_tv, date_movies, date_series). */
    public String r(String key) {
        return prefs().getString(key, "");
    }

    /**
     * Stores the current time under key (a section was downloaded now). The wall clock is read
     * through java.util.Date: under Robolectric, System.currentTimeMillis() in android.* classes
     * is its paused clock, which starts at 1970.
     */
    public void W(String key) {
        // The value is epoch milliseconds as decimal text, so r returns it as a string; an empty
        // result from r means it was never set or was cleared by X.
        editor().putString(key, String.valueOf(new java.util.Date().getTime()));
        editor().apply();
    }

    /** Clears the text under key. */
    public void X(String key) {
        // This writes an empty string instead of removing the key, and r cannot tell the two
        // apart.
        editor().putString(key, "");
        editor().apply();
    }

    /** True while an account is signed in. */
    public boolean Q() {
        return prefs().getBoolean("islogged", false);
    }

    /** Signs the account out. */
    public void S() {
        // Afterwards D returns none, the same as on a fresh install, while the stored username and
        // password stay in place.
        editor().putBoolean("islogged", false);
        editor().putString("login_type", "none");
        editor().apply();
    }

    /**
     * Stores the account and server details of an Xtream login (user_info, then server_info). The
     * user name is stored encoded, as the display name is (see U).
     */
    public void a0(String username, String password, String message, int auth, String status, String expDate,
                   String isTrial, String activeCons, String createdAt, String maxConnections, boolean isXui,
                   String version, int revision, String url, String port, String httpsPort, String serverProtocol,
                   String rtmpPort, int timestampNow, String timeNow, String timezone) {
        LoadingHelper codec = (LoadingHelper) this.C;
        SharedPreferences.Editor editor = editor();
        // Only the username and password are encoded; every other field is stored as given, and
        // all the puts share one apply, so they are written together.
        editor.putString("username", codec.encode(username));
        editor.putString("password", codec.encode(password));
        editor.putString("message", message);
        editor.putInt("auth", auth);
        editor.putString("status", status);
        editor.putString("exp_date", expDate);
        editor.putString("is_trial", isTrial);
        editor.putString("active_cons", activeCons);
        editor.putString("created_at", createdAt);
        editor.putString("max_connections", maxConnections);
        editor.putBoolean("is_xui", isXui);
        editor.putString("version", version);
        editor.putInt("revision", revision);
        editor.putString("url", url);
        editor.putString("port", port);
        editor.putString("https_port", httpsPort);
        editor.putString("server_protocol", serverProtocol);
        editor.putString("rtmp_port", rtmpPort);
        editor.putInt("timestamp_now", timestampNow);
        editor.putString("time_now", timeNow);
        editor.putString("timezone", timezone);
        editor.apply();
    }

    /** Login type: none, stream, one_ui, playlist, single_stream or videos. */
    public void b0(String loginType) {
        editor().putString("login_type", loginType);
        editor().apply();
    }

    public String D() {
        // The value none is also the default when no login type was ever stored.
        return prefs().getString("login_type", "none");
    }

    /** Live stream format: 0 and 2 play HLS (m3u8), 1 MPEG-TS. */
    public void Z(int format) {
        // The value is stored as given; no range check is applied to format.
        editor().putInt("live_format", format);
        editor().apply();
    }

    /** Stores the display (playlist) name, encoded. */
    public void U(String name) {
        // Uses the same codec as the username, so it is read back with decodeText.
        editor().putString("any_name", ((LoadingHelper) this.C).encode(name));
        editor().apply();
    }

    public String J() {
        // Decodes the value a0 stored; when the key is unset, the empty default is what gets
        // passed to decodeText.
        return ((LoadingHelper) this.C).decodeText(prefs().getString("username", ""));
    }

    public String F() {
        return ((LoadingHelper) this.C).decodeText(prefs().getString("password", ""));
    }

    /** The server address from the login reply, ending with "/", e.g. "http://host:8080/". */
    public String H() {
        String protocol = prefs().getString("server_protocol", "");
        // Only a protocol of exactly https switches to https_port; any other value, including
        // empty, reads port.
        String port = prefs().getString("https".equals(protocol) ? "https_port" : "port", "");
        return (protocol.isEmpty() ? "http" : protocol) + "://" + prefs().getString("url", "")
                + (port.isEmpty() ? "" : ":" + port) + "/";
    }

    /** The address the login is sent to (see AppUtils.normalizeUrl). */
    public String I() {
        return H();
    }

    /** The Xtream API address. */
    public String m() {
        // Appends the endpoint name straight after the trailing slash that H always adds.
        return H() + "player_api.php";
    }

    /** The parental password, decoded. */
    public String o() {
        // When the key is unset, an empty string goes to decodeText, as it does in J and F.
        return ((LoadingHelper) this.C).decodeText(prefs().getString("adult_password", ""));
    }

    /** User agent for the players (settings "agent_name"). */
    public String p() {
        return prefs().getString("agent_name", "");
    }

    /** The expiry date, formatted. */
    public String q() {
        // An unset expiry passes the text 0 to formatExpiryDate.
        return AppUtils.formatExpiryDate(prefs().getString("exp_date", "0"));
    }

    /** 24-hour times. */
    public Boolean t() {
        // Defaults to true, as do the flags below, so an empty store turns on 24-hour time,
        // downloads, the radio and both kinds of placeholder.
        return prefs().getBoolean("time_format", true);
    }

    /** Downloads are offered. */
    public boolean u() {
        return prefs().getBoolean("is_download", true);
    }

    /** The radio is offered. */
    public Boolean v() {
        return prefs().getBoolean("is_radio", true);
    }

    /** Loading placeholders on the details screens ("shimmer_details"). */
    public Boolean x() {
        return prefs().getBoolean("shimmer_details", true);
    }

    /** Loading placeholders on the home screens ("shimmer_home"). */
    public Boolean y() {
        return prefs().getBoolean("shimmer_home", true);
    }

    public String getLoginType() {
        return D();
    }

    public String getServerUrl() {
        return H();
    }

    /** The server address the catch-up timeshift URL starts with (see H()). */
    public String getBaseUrl() {
        return H();
    }

    public String getUsername() {
        return J();
    }

    public String getPassword() {
        return F();
    }

    public String getUserAgent() {
        return p();
    }

    public Boolean getTimeFormat() {
        return t();
    }
}
