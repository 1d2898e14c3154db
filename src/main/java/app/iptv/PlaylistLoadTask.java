/*
 * Reads an M3U text off the main thread and turns it into StreamItems for one of two kinds of
 * listener. The private constructor stores mode 0 for a PlaylistCallback or mode 1 for a
 * LoginResultHandler, and onPreExecute and onPostExecute cast listener according to that mode.
 * doInBackground fills items and message, which onPostExecute then hands over on the main thread.
 * parse, nameComma and attribute are static helpers that work on the text alone.
 */
package app.iptv;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.selrotra.br.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.handlers.LoginResultHandler;
import app.listeners.PlaylistCallback;
import models.StreamItem;
import network.RequestHelper;

/**
 * Loads an M3U playlist, from its URL or, when isFile is true, from the content URI the document
 * picker gave, and parses its entries into StreamItems: streamId = the stream URL, name, imageUrl =
 * tvg-logo, categoryId = group-title. Mode 0 reports to the add-playlist screen, mode 1 to a
 * LoginResultHandler. The status is "1" when the playlist was read (its list may be empty), else
 * "0" with a message.
 */
public final class PlaylistLoadTask extends AsyncTask<String, Void, String> {
    public final int mode;
    public final Activity activity;
    public final Boolean isFile;
    public final String path;
    public final Object listener;
    /**
     * addAll runs only after parse returns, so a failed load reports an empty list.
     */
    public final ArrayList<StreamItem> items = new ArrayList<>();
    /**
     * Stays empty unless the load fails.
     */
    public String message = "";

    public PlaylistLoadTask(Activity activity, Boolean isFile, String path, PlaylistCallback callback) {
        this(0, activity, isFile, path, callback);
    }

    public PlaylistLoadTask(Activity activity, Boolean isFile, String path, LoginResultHandler handler) {
        this(1, activity, isFile, path, handler);
    }

    private PlaylistLoadTask(int mode, Activity activity, Boolean isFile, String path, Object listener) {
        this.mode = mode;
        this.activity = activity;
        this.isFile = isFile;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        // The stored mode decides the cast; each public constructor pairs its mode with the
        // matching listener type.
        if (mode == 0) {
            ((PlaylistCallback) listener).onEmpty();
        } else {
            ((LoginResultHandler) listener).onPrepare();
        }
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String text;
            // Boolean.TRUE.equals treats a null isFile as false, so a null flag means a load from
            // a URL.
            if (Boolean.TRUE.equals(isFile)) {
                // Here path holds a content URI, so it is opened through the content resolver
                // rather than as a file.
                InputStream in = activity.getContentResolver().openInputStream(Uri.parse(path));
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Copies in 8 KB chunks until read returns -1. It then decodes the whole byte
                // array as UTF-8 at once, so a multi-byte character split across two chunks is not
                // broken.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            } else {
                text = RequestHelper.get(path);
            }
            items.addAll(parse(text));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, in reading or in parsing, gives status "0" and the request_error text.
            message = activity.getString(R.string.request_error);
            return "0";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        if (mode == 0) {
            ((PlaylistCallback) listener).onPlaylistSaved(status, message, items);
        } else {
            ((LoginResultHandler) listener).onPlaylistResult(status, message, items);
        }
        super.onPostExecute(status);
    }

    /**
     * The entries of an M3U text: each "#EXTINF:duration attributes,name" line names the next URL
     * line. A URL line without an #EXTINF before it is an entry named by its URL.
     */
    public static ArrayList<StreamItem> parse(String text) {
        ArrayList<StreamItem> list = new ArrayList<>();
        String name = null;
        String logo = "";
        String group = "";
        // Splitting on \r?\n accepts both Unix and Windows line ends. name, logo and group carry
        // the last #EXTINF over to the next URL line.
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF:")) {
                int comma = nameComma(line);
                String attributes = comma < 0 ? line : line.substring(0, comma);
                // Without a name comma, the whole line is kept as attributes and the name is
                // empty. For example, #EXTINF:-1 tvg-logo="a" gives the name "" and the logo "a".
                name = comma < 0 ? "" : line.substring(comma + 1).trim();
                logo = attribute(attributes, "tvg-logo");
                group = attribute(attributes, "group-title");
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                // Trace: #EXTINF:-1 group-title="News",BBC followed by the line u1 gives an item
                // with streamId "u1", name "BBC", logo "" and group "News".
                list.add(new StreamItem(line, name == null ? line : name, logo, group, 0));
                // Resetting after each URL keeps one #EXTINF from naming two URLs. A second URL
                // without its own #EXTINF is named by itself.
                name = null;
                logo = "";
                group = "";
            }
        }
        return list;
    }

    /** The comma that ends the attributes; commas inside quoted values do not count. */
    private static int nameComma(String line) {
        // For #EXTINF:-1 group-title="A,B",Name the comma between the quotes is passed over, and
        // the index of the comma before Name is returned.
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        // Returns -1 when there is no unquoted comma, which parse reads as having no name.
        return -1;
    }

    private static String attribute(String attributes, String key) {
        // Matches key=" including the quote, so a value without quotes is not found and gives "".
        int start = attributes.indexOf(key + "=\"");
        if (start < 0) {
            return "";
        }
        // Skips the key, the '=' and the opening quote. For tvg-logo (8 characters), start moves
        // 10 past the match.
        start += key.length() + 2;
        int end = attributes.indexOf('"', start);
        // When the closing quote is missing, the rest of the attributes is taken as the value.
        return end < 0 ? attributes.substring(start) : attributes.substring(start, end);
    }
}
