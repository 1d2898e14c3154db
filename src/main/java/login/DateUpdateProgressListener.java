package login;

import java.util.ArrayList;

/**
 * The result of a login: the Xtream login task (app.iptv.EpgLoadTask) calls onLoginResult, the M3U
 * playlist task calls onPlaylistResult. Status "1" means the server accepted the user.
 */
public interface DateUpdateProgressListener {

    /**
     * The status, then user_info (username, password, message, auth, status, exp_date, is_trial,
     * active_cons, created_at, max_connections, allowed_output_formats) and server_info (xui,
     * version, revision, url, port, https_port, server_protocol, rtmp_port, timestamp_now, time_now,
     * timezone).
     */
    void onLoginResult(String status, String username, String password, String message, int auth,
                       String userStatus, String expDate, String isTrial, String activeCons, String createdAt,
                       String maxConnections, String outputFormats, boolean isXui, String version, int revision,
                       String url, String port, String httpsPort, String serverProtocol, String rtmpPort,
                       int timestampNow, String timeNow, String timezone);

    /** Only the playlist logins have a playlist result. */
    default void onPlaylistResult(String status, String message, ArrayList items) {
    }
}
