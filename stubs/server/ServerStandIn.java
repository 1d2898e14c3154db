// Server stand-in (not app code): stands in for the IPTV provider's Xtream-style server, the app
// maker's panel ("https://domain.com/api.php"), the movie-credits service (TMDB, api.themoviedb.org)
// and its image host, on a free loopback port of this machine. Every answer is computed from the data
// file stubs/server/data.json (another one can be named with -Dselrotra.server.data=path).
//
// Start: ServerStandIn.start() (from a test or the start command) returns the base URL
// "http://127.0.0.1:<port>/" and sets the overrides the app reads in place of its literal addresses:
//   selrotra.panel.url     = <base>api.php          (the maker's panel, default https://domain.com/api.php)
//   selrotra.credits.url   = <base>3/               (TMDB API base; credits at <value>movie/<tmdb_id>/credits?api_key=K)
//   selrotra.images.url    = <base>t/p/w300         (TMDB image base; profile images at <value><profile_path>)
//   selrotra.speedtest.url = <base>speedtest        (GET ?bytes=N downloads N bytes; POST uploads and is answered "ok")
//   selrotra.server.url    = <base>                 (this server, for the sign-in steps and tests)
// main() starts it alone and prints the base URL.
//
// Paths: player_api.php (or the bare base URL) with username, password, action as query or form
// (urlencoded or multipart); get.php (M3U); streaming/timeshift.php; live|movie|series/<u>/<p>/<id>.<ext>
// and <u>/<p>/<id>[.<ext>]; api.php (panel, form field data = Base64 JSON); 3/movie/<id>/credits;
// images/<name>.png and t/p/<size>/<name>.png; speedtest.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;

public final class ServerStandIn {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long HOUR = 3600L;
    private static HttpServer server;
    private static String baseUrl;
    private static JsonObject data;

    private ServerStandIn() {
    }

    public static void main(String[] args) throws Exception {
        System.out.println("Server stand-in at " + start());
        Thread.currentThread().join();
    }

    /** Starts the server once (later calls return the same base URL) and sets the override properties. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            String path = System.getProperty("selrotra.server.data", "stubs/server/data.json");
            data = JsonParser.parseString(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", ServerStandIn::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "server-stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://" + host() + ":" + server.getAddress().getPort() + "/";
        }
        System.setProperty("selrotra.server.url", baseUrl);
        System.setProperty("selrotra.panel.url", baseUrl + "api.php");
        System.setProperty("selrotra.credits.url", baseUrl + "3/");
        System.setProperty("selrotra.images.url", baseUrl + "t/p/w300");
        System.setProperty("selrotra.speedtest.url", baseUrl + "speedtest");
        return baseUrl;
    }

    private static String host() {
        return server.getAddress().getAddress().getHostAddress();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            // Routing goes by the last path segment first, so /a/b/player_api.php is the Xtream
            // API at any depth; unmatched paths with three or more segments fall to stream().
            String[] seg = path.substring(1).split("/");
            String last = seg[seg.length - 1];
            if (path.endsWith("/") || last.equals("player_api.php")) {
                json(ex, xtream(p));
            } else if (last.equals("get.php")) {
                playlist(ex, p);
            } else if (path.endsWith("streaming/timeshift.php")) {
                JsonObject user = user(p.get("username"), p.get("password"));
                if (user == null) {
                    send(ex, 401, "text/plain", bytes("Unauthorized"));
                } else {
                    media(ex, intOf(p.get("stream")), "wav");
                }
            } else if (last.equals("api.php")) {
                json(ex, panel(p));
            } else if (path.matches(".*movie/[^/]+/credits")) {
                credits(ex, seg[seg.length - 2]);
            } else if (last.endsWith(".png") && (seg[0].equals("images") || seg[0].equals("t"))) {
                String name = last.substring(0, last.length() - 4);
                boolean wide = name.startsWith("poster") || name.startsWith("backdrop");
                send(ex, 200, "image/png", Media.png(name, wide ? 480 : 160, wide ? 270 : 240));
            } else if (seg[0].equals("speedtest")) {
                speed(ex, p);
            } else if (seg.length >= 3) {
                stream(ex, seg);
            } else {
                send(ex, 404, "text/plain", bytes("Not found"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    // ---- Xtream player_api.php ----

    private static JsonElement xtream(Map<String, String> p) {
        JsonObject user = user(p.get("username"), p.get("password"));
        String action = p.getOrDefault("action", "");
        // A known user whose status is not Active still logs in when no action is given, but gets
        // auth 0 for every action.
        if (user == null || (!action.isEmpty() && !"Active".equals(str(user, "status")))) {
            JsonObject info = new JsonObject();
            info.addProperty("auth", 0);
            JsonObject denied = new JsonObject();
            denied.add("user_info", info);
            return denied;
        }
        switch (action) {
            case "":
                return login(user);
            case "get_live_categories":
                return categories("live_categories");
            case "get_vod_categories":
                return categories("vod_categories");
            case "get_series_categories":
                return categories("series_categories");
            case "get_live_streams":
                return liveStreams(p.get("category_id"));
            case "get_vod_streams":
                return vodStreams(p.get("category_id"));
            case "get_series":
                return seriesList(p.get("category_id"));
            case "get_vod_info":
                return vodInfo(p.get("vod_id"));
            case "get_series_info":
                return seriesInfo(p.get("series_id"));
            case "get_short_epg":
                return epg(p.get("stream_id"), intOf(p.getOrDefault("limit", "4")), false);
            case "get_simple_data_table":
                return epg(p.get("stream_id"), 0, true);
            default:
                // Unknown actions give an empty JSON array, not an error.
                return new JsonArray();
        }
    }

    private static JsonObject user(String name, String pass) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "username").equals(name) && str(u, "password").equals(pass)) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject login(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.addProperty("auth", 1);
        JsonObject cfg = data.getAsJsonObject("server");
        long now = System.currentTimeMillis() / 1000;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone(str(cfg, "timezone")));
        JsonObject si = new JsonObject();
        si.addProperty("xui", true);
        si.addProperty("version", str(cfg, "version"));
        si.addProperty("revision", cfg.get("revision").getAsInt());
        // url and port name this loopback listener; https_port and rtmp_port are fixed text with
        // nothing listening on them.
        si.addProperty("url", host());
        si.addProperty("port", String.valueOf(server.getAddress().getPort()));
        si.addProperty("https_port", "443");
        si.addProperty("server_protocol", "http");
        si.addProperty("rtmp_port", "8880");
        si.addProperty("timezone", str(cfg, "timezone"));
        si.addProperty("timestamp_now", now);
        si.addProperty("time_now", f.format(new Date(now * 1000)));
        JsonObject out = new JsonObject();
        out.add("user_info", info);
        out.add("server_info", si);
        return out;
    }

    private static JsonArray categories(String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("parent_id", 0);
            out.add(c);
        }
        return out;
    }

    private static JsonArray liveStreams(String category) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : data.getAsJsonArray("live_streams")) {
            JsonObject s = e.getAsJsonObject();
            // num counts every channel in the data file, filtered or not, so a channel keeps its
            // number in every category.
            num++;
            if (category != null && !category.equals(str(s, "category_id"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("num", num);
            o.addProperty("name", str(s, "name"));
            o.addProperty("stream_type", s.has("stream_type") ? str(s, "stream_type") : "live");
            o.addProperty("stream_id", s.get("stream_id").getAsInt());
            o.addProperty("stream_icon", baseUrl + "images/live_" + str(s, "stream_id") + ".png");
            o.addProperty("epg_channel_id", str(s, "epg_channel_id"));
            o.addProperty("added", "1704067200");
            o.addProperty("is_adult", "0");
            o.addProperty("category_id", str(s, "category_id"));
            o.addProperty("custom_sid", "");
            o.addProperty("tv_archive", s.get("tv_archive").getAsInt());
            o.addProperty("direct_source", "");
            o.addProperty("tv_archive_duration", s.get("tv_archive_duration").getAsInt());
            out.add(o);
        }
        return out;
    }

    private static JsonArray vodStreams(String category) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : data.getAsJsonArray("vod_streams")) {
            JsonObject s = e.getAsJsonObject();
            num++;
            if (category != null && !category.equals(str(s, "category_id"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("num", num);
            o.addProperty("name", str(s, "name"));
            o.addProperty("stream_type", "movie");
            o.addProperty("stream_id", s.get("stream_id").getAsInt());
            o.addProperty("stream_icon", baseUrl + "images/movie_" + str(s, "stream_id") + ".png");
            o.addProperty("rating", str(s, "rating"));
            // rating_5based halves the rating, so "7.4" gives 3.7; a rating that is not a number
            // makes parseDouble throw and the request answers 500.
            o.addProperty("rating_5based", Double.parseDouble(str(s, "rating")) / 2);
            o.addProperty("added", str(s, "added"));
            o.addProperty("is_adult", "0");
            o.addProperty("category_id", str(s, "category_id"));
            o.addProperty("container_extension", str(s, "container_extension"));
            o.addProperty("custom_sid", "");
            o.addProperty("direct_source", "");
            out.add(o);
        }
        return out;
    }

    private static JsonObject seriesCard(JsonObject s, int num) {
        JsonObject o = new JsonObject();
        o.addProperty("num", num);
        o.addProperty("name", str(s, "name"));
        o.addProperty("series_id", s.get("series_id").getAsInt());
        o.addProperty("cover", baseUrl + "images/series_" + str(s, "series_id") + ".png");
        o.addProperty("plot", str(s, "plot"));
        o.addProperty("cast", str(s, "cast"));
        o.addProperty("director", str(s, "director"));
        o.addProperty("genre", str(s, "genre"));
        o.addProperty("releaseDate", str(s, "release_date"));
        o.addProperty("last_modified", "1704067200");
        o.addProperty("rating", str(s, "rating"));
        o.addProperty("rating_5based", Double.parseDouble(str(s, "rating")) / 2);
        JsonArray backdrop = new JsonArray();
        backdrop.add(baseUrl + "images/backdrop_" + str(s, "series_id") + ".png");
        o.add("backdrop_path", backdrop);
        o.addProperty("youtube_trailer", str(s, "youtube_trailer"));
        o.addProperty("episode_run_time", str(s, "episode_run_time"));
        o.addProperty("category_id", str(s, "category_id"));
        return o;
    }

    private static JsonArray seriesList(String category) {
        JsonArray out = new JsonArray();
        int num = 0;
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            num++;
            if (category == null || category.equals(str(s, "category_id"))) {
                out.add(seriesCard(s, num));
            }
        }
        return out;
    }

    private static JsonObject find(String key, String idKey, String id) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            if (str(e.getAsJsonObject(), idKey).equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject vodInfo(String id) {
        JsonObject s = find("vod_streams", "stream_id", id);
        JsonObject out = new JsonObject();
        if (s == null) {
            out.add("info", new JsonArray());
            out.add("movie_data", new JsonArray());
            return out;
        }
        int secs = s.get("duration_secs").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("tmdb_id", str(s, "tmdb_id"));
        info.addProperty("name", str(s, "name"));
        info.addProperty("o_name", str(s, "name"));
        info.addProperty("movie_image", baseUrl + "images/movie_" + id + ".png");
        info.addProperty("cover_big", baseUrl + "images/movie_" + id + ".png");
        JsonArray backdrop = new JsonArray();
        backdrop.add(baseUrl + "images/backdrop_" + id + ".png");
        info.add("backdrop_path", backdrop);
        info.addProperty("release_date", str(s, "release_date"));
        info.addProperty("releasedate", str(s, "release_date"));
        info.addProperty("episode_run_time", String.valueOf(secs / 60));
        info.addProperty("youtube_trailer", str(s, "youtube_trailer"));
        info.addProperty("director", str(s, "director"));
        info.addProperty("actors", str(s, "cast"));
        info.addProperty("cast", str(s, "cast"));
        info.addProperty("description", str(s, "plot"));
        info.addProperty("plot", str(s, "plot"));
        info.addProperty("genre", str(s, "genre"));
        info.addProperty("duration_secs", secs);
        info.addProperty("duration", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        info.addProperty("rating", str(s, "rating"));
        JsonObject md = new JsonObject();
        md.addProperty("stream_id", s.get("stream_id").getAsInt());
        md.addProperty("name", str(s, "name"));
        md.addProperty("added", str(s, "added"));
        md.addProperty("category_id", str(s, "category_id"));
        md.addProperty("container_extension", str(s, "container_extension"));
        md.addProperty("custom_sid", "");
        md.addProperty("direct_source", "");
        out.add("info", info);
        out.add("movie_data", md);
        return out;
    }

    /** Episode ids are series_id * 100 + season * 10 + episode number. */
    private static JsonObject seriesInfo(String id) {
        JsonObject s = find("series", "series_id", id);
        JsonObject out = new JsonObject();
        if (s == null) {
            out.add("seasons", new JsonArray());
            out.add("info", new JsonArray());
            out.add("episodes", new JsonArray());
            return out;
        }
        JsonArray seasons = new JsonArray();
        JsonObject episodes = new JsonObject();
        int runTime = intOf(str(s, "episode_run_time"));
        for (JsonElement se : s.getAsJsonArray("seasons")) {
            JsonObject season = se.getAsJsonObject();
            int n = season.get("season_number").getAsInt();
            JsonArray titles = season.getAsJsonArray("episodes");
            JsonObject so = new JsonObject();
            so.addProperty("air_date", str(s, "release_date"));
            so.addProperty("episode_count", titles.size());
            // Season ids are series_id * 10 + season number, so series 12 season 3 gives 123.
            so.addProperty("id", intOf(id) * 10 + n);
            so.addProperty("name", "Season " + n);
            so.addProperty("overview", "");
            so.addProperty("season_number", n);
            so.addProperty("cover", baseUrl + "images/series_" + id + ".png");
            so.addProperty("cover_big", baseUrl + "images/series_" + id + ".png");
            seasons.add(so);
            JsonArray list = new JsonArray();
            for (int i = 0; i < titles.size(); i++) {
                // Series 12, season 3, second episode: 1200 + 30 + 2 = 1232.
                String epId = String.valueOf(intOf(id) * 100 + n * 10 + i + 1);
                JsonObject ep = new JsonObject();
                ep.addProperty("id", epId);
                ep.addProperty("episode_num", i + 1);
                ep.addProperty("title", str(s, "name") + " - S" + pad(n) + "E" + pad(i + 1) + " - " + titles.get(i).getAsString());
                ep.addProperty("container_extension", "mp4");
                JsonObject info = new JsonObject();
                info.addProperty("movie_image", baseUrl + "images/episode_" + epId + ".png");
                info.addProperty("plot", titles.get(i).getAsString() + ".");
                info.addProperty("releasedate", str(s, "release_date"));
                info.addProperty("rating", str(s, "rating"));
                info.addProperty("duration_secs", runTime * 60);
                // runTime is in minutes: 45 gives 00:45:00 and duration_secs 2700.
                info.addProperty("duration", String.format("%02d:%02d:00", runTime / 60, runTime % 60));
                ep.add("info", info);
                ep.addProperty("custom_sid", "");
                ep.addProperty("added", "1704067200");
                ep.addProperty("season", n);
                ep.addProperty("direct_source", "");
                list.add(ep);
            }
            episodes.add(String.valueOf(n), list);
        }
        JsonObject info = seriesCard(s, 0);
        info.remove("num");
        info.remove("series_id");
        info.addProperty("tmdb_id", str(s, "tmdb_id"));
        out.add("seasons", seasons);
        out.add("info", info);
        out.add("episodes", episodes);
        return out;
    }

    private static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /**
     * EPG of one channel: hour-long programmes with titles from epg_titles of its category, from the
     * archive depth (at least 1 day) before now to 1 day after. Past programmes of a channel with
     * tv_archive 1 within tv_archive_duration days have has_archive 1. The short EPG starts with the
     * programme now playing and gives at most limit entries. Titles and descriptions are Base64.
     */
    private static JsonObject epg(String streamId, int limit, boolean table) {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        out.add("epg_listings", list);
        JsonObject s = find("live_streams", "stream_id", streamId);
        if (s == null) {
            return out;
        }
        JsonArray titles = data.getAsJsonObject("epg_titles").getAsJsonArray(str(s, "category_id"));
        if (titles == null) {
            return out;
        }
        long now = System.currentTimeMillis() / 1000;
        // current is the start of the hour in epoch seconds: now 10000 gives 7200.
        long current = now - now % HOUR;
        int archiveDays = s.get("tv_archive").getAsInt() == 1 ? s.get("tv_archive_duration").getAsInt() : 0;
        long first = table ? current - Math.max(1, archiveDays) * 24 * HOUR : current;
        long end = current + 24 * HOUR;
        // No time zone is set, so start and end use the JVM default zone, while login formats with
        // the data file's zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (long t = first; t < end && (limit <= 0 || list.size() < limit); t += HOUR) {
            // Titles rotate by hour, offset by the stream id: with 4 titles, stream 3 at hour 10
            // takes (10 + 3) % 4 = 1.
            String title = titles.get((int) ((t / HOUR + intOf(streamId)) % titles.size())).getAsString();
            JsonObject o = new JsonObject();
            // streamId + t / HOUR is string concatenation, so stream 3 at hour 10 gives the id
            // 310.
            o.addProperty("id", String.valueOf(streamId + t / HOUR));
            o.addProperty("epg_id", "1");
            o.addProperty("title", b64(title));
            o.addProperty("lang", "en");
            o.addProperty("start", f.format(new Date(t * 1000)));
            o.addProperty("end", f.format(new Date((t + HOUR) * 1000)));
            o.addProperty("description", b64(title + " on " + str(s, "name") + "."));
            o.addProperty("channel_id", str(s, "epg_channel_id"));
            o.addProperty("start_timestamp", String.valueOf(t));
            o.addProperty("stop_timestamp", String.valueOf(t + HOUR));
            o.addProperty("now_playing", t == current ? 1 : 0);
            // A programme has an archive only if it has ended and started within archiveDays days;
            // with tv_archive 0, archiveDays is 0 and no programme has one.
            o.addProperty("has_archive", t + HOUR <= now && t >= current - archiveDays * 24 * HOUR ? 1 : 0);
            list.add(o);
        }
        return out;
    }

    // ---- get.php ----

    private static void playlist(HttpExchange ex, Map<String, String> p) throws IOException {
        String u = p.get("username");
        String pw = p.get("password");
        if (user(u, pw) == null) {
            send(ex, 401, "text/plain", bytes("Unauthorized"));
            return;
        }
        // type defaults to m3u_plus, and any other type drops the tvg attributes; output ts, the
        // default, gives .ts live URLs, and any other value gives .m3u8.
        boolean plus = "m3u_plus".equals(p.getOrDefault("type", "m3u_plus"));
        String liveExt = "ts".equals(p.getOrDefault("output", "ts")) ? "ts" : "m3u8";
        StringBuilder m = new StringBuilder("#EXTM3U\n");
        for (JsonElement e : liveStreams(null)) {
            JsonObject s = e.getAsJsonObject();
            extinf(m, plus, str(s, "epg_channel_id"), str(s, "name"), str(s, "stream_icon"),
                    categoryName("live_categories", str(s, "category_id")));
            m.append(baseUrl).append("live/").append(u).append('/').append(pw).append('/')
                    .append(str(s, "stream_id")).append('.').append(liveExt).append('\n');
        }
        for (JsonElement e : vodStreams(null)) {
            JsonObject s = e.getAsJsonObject();
            extinf(m, plus, "", str(s, "name"), str(s, "stream_icon"), categoryName("vod_categories", str(s, "category_id")));
            m.append(baseUrl).append("movie/").append(u).append('/').append(pw).append('/')
                    .append(str(s, "stream_id")).append('.').append(str(s, "container_extension")).append('\n');
        }
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject info = seriesInfo(str(e.getAsJsonObject(), "series_id"));
            String group = categoryName("series_categories", str(e.getAsJsonObject(), "category_id"));
            for (Map.Entry<String, JsonElement> season : info.getAsJsonObject("episodes").entrySet()) {
                for (JsonElement ep : season.getValue().getAsJsonArray()) {
                    JsonObject o = ep.getAsJsonObject();
                    extinf(m, plus, "", str(o, "title"), o.getAsJsonObject("info").get("movie_image").getAsString(), group);
                    m.append(baseUrl).append("series/").append(u).append('/').append(pw).append('/')
                            .append(str(o, "id")).append('.').append(str(o, "container_extension")).append('\n');
                }
            }
        }
        send(ex, 200, "audio/x-mpegurl", bytes(m.toString()));
    }

    private static void extinf(StringBuilder m, boolean plus, String id, String name, String logo, String group) {
        m.append("#EXTINF:-1");
        if (plus) {
            m.append(" tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"")
                    .append(logo).append("\" group-title=\"").append(group).append('"');
        }
        m.append(',').append(name).append('\n');
    }

    private static String categoryName(String key, String id) {
        JsonObject c = find(key, "category_id", id);
        return c == null ? "" : str(c, "category_name");
    }

    // ---- streams ----

    /** [live|movie|series]/user/pass/file or user/pass/file; file is id[.ext], id_init.mp4 or id_n.m4s. */
    private static void stream(HttpExchange ex, String[] seg) throws IOException {
        int n = seg.length;
        String file = seg[n - 1];
        // Credentials are always the two segments before the file, with or without a live, movie
        // or series prefix.
        if (user(seg[n - 3], seg[n - 2]) == null) {
            send(ex, 401, "text/plain", bytes("Unauthorized"));
            return;
        }
        int dot = file.lastIndexOf('.');
        String name = dot < 0 ? file : file.substring(0, dot);
        String ext = dot < 0 ? "" : file.substring(dot + 1);
        int under = name.indexOf('_');
        // The id is the part before the first underscore: 42_1700.m4s gives id 42 and segment
        // 1700.
        int id = intOf(under < 0 ? name : name.substring(0, under));
        if (ext.equals("m3u8")) {
            hlsPlaylist(ex, id);
        } else if (ext.equals("mp4") && name.endsWith("_init")) {
            send(ex, 200, "video/mp4", Media.initSegment());
        } else if (ext.equals("m4s")) {
            send(ex, 200, "video/iso.segment", Media.mediaSegment(frequency(id), Long.parseLong(name.substring(under + 1))));
        } else {
            media(ex, id, ext);
        }
    }

    /** A live HLS window of 5 segments that moves with the clock (no end list). */
    private static void hlsPlaylist(HttpExchange ex, int id) throws IOException {
        // The sequence number is the count of 2-second slots since the epoch, so a playlist
        // fetched 2 s later starts one segment further; each segment is built on request.
        long seq = System.currentTimeMillis() / 1000 / Media.SEGMENT_SECONDS;
        StringBuilder m = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:")
                .append(Media.SEGMENT_SECONDS).append("\n#EXT-X-MEDIA-SEQUENCE:").append(seq)
                .append("\n#EXT-X-MAP:URI=\"").append(id).append("_init.mp4\"\n");
        for (long i = seq; i < seq + 5; i++) {
            m.append("#EXTINF:").append(Media.SEGMENT_SECONDS).append(".0,\n").append(id).append('_').append(i).append(".m4s\n");
        }
        send(ex, 200, "application/vnd.apple.mpegurl", bytes(m.toString()));
    }

    /** A 60 s WAV tone (the extension asked for does not matter), with byte ranges for seeking. */
    private static void media(HttpExchange ex, int id, String ext) throws IOException {
        // The whole 60 s WAV is rebuilt on each request: 44 + 960000 bytes.
        byte[] wav = Media.wav(frequency(id), 60);
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", -1);
            int from = Integer.parseInt(r[0]);
            // An open-ended range runs to the end, and the end is clipped to the file: bytes=100-
            // of 960044 bytes gives 100-960043.
            int to = r[1].isEmpty() ? wav.length - 1 : Math.min(Integer.parseInt(r[1]), wav.length - 1);
            if (from >= wav.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + wav.length);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
            byte[] part = new byte[to - from + 1];
            System.arraycopy(wav, from, part, 0, part.length);
            send(ex, 206, "audio/wav", part);
        } else {
            send(ex, 200, "audio/wav", wav);
        }
    }

    private static int frequency(int id) {
        // Pitch comes from the id: 220 Hz plus 40 Hz per step of id mod 12, so id 13 gives 260 Hz.
        return 220 + (Math.abs(id) % 12) * 40;
    }

    // ---- maker's panel, credits, speed test ----

    private static JsonObject panel(Map<String, String> p) {
        JsonArray list = new JsonArray();
        JsonObject req = new JsonObject();
        String field = p.get("data");
        if (field != null) {
            // Base64 has no spaces: a '+' that arrived unencoded in a form body is put back.
            byte[] json = Base64.getMimeDecoder().decode(field.replace(' ', '+'));
            req = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String helper = req.has("helper_name") ? req.get("helper_name").getAsString() : "";
        if (helper.equals("get_device_user")) {
            String device = req.has("device_id") && !req.get("device_id").isJsonNull() ? req.get("device_id").getAsString() : "";
            for (JsonElement e : data.getAsJsonArray("device_users")) {
                JsonObject d = e.getAsJsonObject();
                // A device_users entry with an empty device_id matches any device; the reply
                // carries the asking device's id and this server as dns_base.
                if (str(d, "device_id").isEmpty() || str(d, "device_id").equals(device)) {
                    JsonObject o = d.deepCopy();
                    o.addProperty("dns_base", baseUrl);
                    o.addProperty("device_id", device);
                    list.add(o);
                }
            }
        } else if (helper.equals("post_report")) {
            boolean known = req.has("user_name") && req.has("user_pass")
                    && user(req.get("user_name").getAsString(), req.get("user_pass").getAsString()) != null;
            list.add(status(known ? "1" : "0", known ? str(data, "report_reply") : "Unknown user"));
        } else if (helper.contains("poster")) {
            for (JsonElement e : data.getAsJsonArray("posters")) {
                JsonObject o = new JsonObject();
                o.addProperty("poster_image", baseUrl + "images/" + e.getAsString() + ".png");
                list.add(o);
            }
        } else {
            list.add(status("0", "Unknown helper"));
        }
        JsonObject out = new JsonObject();
        out.add("NEMOSOFTS_APP", list);
        return out;
    }

    private static JsonObject status(String success, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("MSG", msg);
        return o;
    }

    private static void credits(HttpExchange ex, String tmdbId) throws IOException {
        // The api_key parameter is never read, where TMDB rejects a missing or wrong key; crew is
        // always empty.
        JsonArray cast = data.getAsJsonObject("credits").getAsJsonArray(tmdbId);
        if (cast == null) {
            JsonObject err = new JsonObject();
            err.addProperty("success", false);
            err.addProperty("status_code", 34);
            err.addProperty("status_message", "The resource you requested could not be found.");
            send(ex, 404, "application/json", bytes(GSON.toJson(err)));
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : cast) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("profile_path", "/cast_" + str(o, "id") + ".png");
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", intOf(tmdbId));
        out.add("cast", list);
        out.add("crew", new JsonArray());
        json(ex, out);
    }

    private static void speed(HttpExchange ex, Map<String, String> p) throws IOException {
        if (ex.getRequestMethod().equals("POST")) {
            send(ex, 200, "text/plain", bytes("ok"));
        } else {
            // GET returns as many zero bytes as the bytes parameter asks, 1048576 by default; a
            // value that is not a number gives an empty body.
            send(ex, 200, "application/octet-stream", new byte[intOf(p.getOrDefault("bytes", "1048576"))]);
        }
    }

    // ---- HTTP plumbing ----

    /** Query parameters, then form fields of a urlencoded or multipart body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        // The query is read first and the body second, so a form field overrides a query parameter
        // of the same name.
        urlencoded(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
                // A part's name comes from its first name=" before the blank line; its value is
                // the rest of the part minus one trailing CRLF.
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                p.put(part.substring(name + 6, part.indexOf('"', name + 6)), value);
            }
        } else if (body.length > 0) {
            urlencoded(text, p);
        }
        return p;
    }

    private static void urlencoded(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) {
            out.write(buf, 0, r);
        }
        return out.toByteArray();
    }

    private static void json(HttpExchange ex, JsonElement body) throws IOException {
        send(ex, 200, "application/json", bytes(GSON.toJson(body)));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        // A length of -1 tells HttpServer there is no body, so HEAD requests and empty answers
        // send headers only.
        ex.sendResponseHeaders(code, head || body.length == 0 ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
