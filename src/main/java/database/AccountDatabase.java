/*
 * Wraps one SQLite file at version 1, with every table created in onCreate. The constructor opens
 * one writable handle, and every method reuses it. Favourite and recent tables of each kind share
 * one schema, so callers pass the table name and the same methods serve both. insertNewest keeps
 * each id unique and trims recents to a count. Play positions are keyed by stream id plus name.
 * Sign-out through S() empties accounts and every per-session table but keeps single streams and
 * downloads.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.helpers.LoadingHelper;
import app.models.DownloadItem;
import app.models.SingleStreamItem;
import model.Account;
import models.ChannelItem;
import models.FavoriteMovie;
import models.StreamItem;

import java.util.ArrayList;

/**
 * The app's local database: saved accounts, single stream URLs, favourites and recents of live
 * channels, movies and series, downloaded movies and saved play positions.
 */
public class AccountDatabase extends SQLiteOpenHelper {

    /**
     * Used only by getDownloads, to decode the stored poster path and video URL.
     */
    public final LoadingHelper helper;
    /**
     * Opened once in the constructor, so constructing this class already opens or creates the
     * file; this class never closes the handle.
     */
    public final SQLiteDatabase database;

    public AccountDatabase(Context context) {
        // The null factory selects the default cursor. SQLiteOpenHelper runs onCreate only when
        // the file does not exist yet.
        super(context, "streambox.db", null, 1);
        this.helper = new LoadingHelper(context);
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Ids autoincrement, so ORDER BY id returns rows in insertion order throughout this class.
        db.execSQL("CREATE TABLE account (id INTEGER PRIMARY KEY AUTOINCREMENT, any_name TEXT, user_name TEXT, user_pass TEXT, user_url TEXT, user_type TEXT)");
        db.execSQL("CREATE TABLE single_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT)");
        // Favourites and recents of a kind share this schema, so one reader method can list either
        // table by name.
        for (String table : new String[]{"fav_live", "recent_live"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, name TEXT, stream_icon TEXT, category_id TEXT)");
        }
        for (String table : new String[]{"fav_movie", "recent_movie"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, name TEXT, stream_icon TEXT, rating TEXT, url TEXT)");
        }
        for (String table : new String[]{"fav_series", "recent_series"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, series_id TEXT, name TEXT, cover TEXT, rating TEXT)");
        }
        db.execSQL("CREATE TABLE download_movie (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, name TEXT, stream_icon TEXT, video_url TEXT, container TEXT, temp_name TEXT)");
        // These columns have no unique constraint; saveSeekPosition keeps one row per stream id
        // and name by deleting before it inserts.
        for (String table : new String[]{"movie_seek", "epi_seek"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, stream_id TEXT, stream_name TEXT, seek_position INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Accounts

    public ArrayList<Account> getAccounts() {
        ArrayList<Account> accounts = new ArrayList<>();
        // Returned in save order. Because saveAccount deletes and reinserts, re-saving an account
        // moves it to the end of the list.
        Cursor cursor = database.rawQuery("SELECT id, any_name, user_name, user_pass, user_url, user_type FROM account ORDER BY id", null);
        while (cursor.moveToNext()) {
            accounts.add(new Account(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5)));
        }
        cursor.close();
        return accounts;
    }

    public ArrayList<Account> loadAccounts() {
        return getAccounts();
    }

    /** Saves the account, replacing a saved one with the same user and server. */
    public void saveAccount(Account account) {
        // Deleting first makes user_name plus user_url act as a key. Saving user A on server S
        // twice leaves one row, holding the newer name, password and type under a new id.
        database.delete("account", "user_name=? AND user_url=?", new String[]{account.user, account.url});
        ContentValues values = new ContentValues();
        values.put("any_name", account.name);
        values.put("user_name", account.user);
        values.put("user_pass", account.password);
        values.put("user_url", account.url);
        values.put("user_type", account.type);
        database.insert("account", null, values);
    }

    public void insertAccount(Account account) {
        saveAccount(account);
    }

    /**
     * Takes the row id as text, matching how getAccounts reads it.
     */
    public void deleteAccount(String id) {
        database.delete("account", "id=?", new String[]{id});
    }

    /** Sign-out: forgets the saved accounts and the catalogue data of the session. */
    public void S() {
        // Removes every account row, not only the one in use, so the list of saved accounts is
        // empty afterwards.
        database.delete("account", null, null);
        clear();
    }

    /** Forgets the catalogue data of a session: favourites, recents and play positions. */
    public void clear() {
        // single_stream and download_movie are not in this list, so saved URLs and downloads
        // survive clear().
        for (String table : new String[]{"fav_live", "recent_live", "fav_movie", "recent_movie",
                "fav_series", "recent_series", "movie_seek", "epi_seek"}) {
            database.delete(table, null, null);
        }
    }

    // Single stream URLs

    public void save(SingleStreamItem item) {
        // There is no duplicate check: saving the same URL twice gives two rows.
        ContentValues values = new ContentValues();
        values.put("name", item.title);
        values.put("url", item.url);
        database.insert("single_stream", null, values);
    }

    public ArrayList<SingleStreamItem> loadStreams() {
        ArrayList<SingleStreamItem> items = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT id, name, url FROM single_stream ORDER BY id", null);
        while (cursor.moveToNext()) {
            items.add(new SingleStreamItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }

    // Favourites and recents (tables fav_* and recent_*)

    public ArrayList<StreamItem> getLiveList(String table, boolean reverse) {
        ArrayList<StreamItem> items = new ArrayList<>();
        // table must be fav_live or recent_live, whose columns this query reads. With reverse true
        // the newest entry comes first, since ids grow with each insert.
        Cursor cursor = database.rawQuery("SELECT stream_id, name, stream_icon, category_id FROM " + table + " ORDER BY id " + (reverse ? "DESC" : "ASC"), null);
        while (cursor.moveToNext()) {
            items.add(new StreamItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), 0L));
        }
        cursor.close();
        return items;
    }

    public ArrayList<FavoriteMovie> getMovieList(String table, boolean reverse) {
        ArrayList<FavoriteMovie> items = new ArrayList<>();
        // Positions 0 to 4 pass name, stream_id, stream_icon, rating and url to FavoriteMovie in
        // that order, so reordering the SELECT reorders the constructor arguments.
        Cursor cursor = database.rawQuery("SELECT name, stream_id, stream_icon, rating, url FROM " + table + " ORDER BY id " + (reverse ? "DESC" : "ASC"), null);
        while (cursor.moveToNext()) {
            items.add(new FavoriteMovie(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)));
        }
        cursor.close();
        return items;
    }

    public ArrayList<ChannelItem> getSeriesList(String table, boolean reverse) {
        ArrayList<ChannelItem> items = new ArrayList<>();
        // Series rows read series_id and cover, which only the fav_series and recent_series tables
        // have.
        Cursor cursor = database.rawQuery("SELECT name, series_id, cover, rating FROM " + table + " ORDER BY id " + (reverse ? "DESC" : "ASC"), null);
        while (cursor.moveToNext()) {
            items.add(new ChannelItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
        }
        cursor.close();
        return items;
    }

    /**
     * moveToFirst is true when at least one row matches, so duplicate rows make no difference. The
     * cursor is closed before the result is returned.
     */
    private boolean hasRow(String table, String column, String id) {
        Cursor cursor = database.rawQuery("SELECT id FROM " + table + " WHERE " + column + "=?", new String[]{id});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /** Whether a live channel or movie with this stream id is in the table. */
    public Boolean containsItem(String table, String streamId) {
        // Works on any table with a stream_id column: the live and movie favourite and recent
        // tables.
        return hasRow(table, "stream_id", streamId);
    }

    public Boolean getFlag(String table, String streamId) {
        return containsItem(table, streamId);
    }

    public Boolean containsMovie(String table, String streamId) {
        return containsItem(table, streamId);
    }

    public Boolean isFavorite(String table, String streamId) {
        return containsItem(table, streamId);
    }

    public Boolean containsSeries(String table, String seriesId) {
        return hasRow(table, "series_id", seriesId);
    }

    /**
     * Adds the entry as the newest one; an older entry with the same id is removed first. A limit
     * above 0 keeps only that many newest entries (recents).
     */
    private void insertNewest(String table, String column, String id, ContentValues values, int limit) {
        // Deleting first moves an existing entry to the newest place instead of duplicating it.
        // Re-adding stream 42 drops its old row and inserts a new one with the highest id.
        database.delete(table, column + "=?", new String[]{id});
        database.insert(table, null, values);
        if (limit > 0) {
            // Keeps only the limit highest ids. With limit 3 and ids 1 to 5 after the insert, rows
            // 1 and 2 are deleted and rows 3, 4 and 5 remain.
            database.execSQL("DELETE FROM " + table + " WHERE id NOT IN (SELECT id FROM " + table + " ORDER BY id DESC LIMIT ?)", new Object[]{limit});
        }
    }

    public void addItem(String table, StreamItem item, int limit) {
        ContentValues values = new ContentValues();
        values.put("stream_id", item.streamId);
        values.put("name", item.name);
        values.put("stream_icon", item.imageUrl);
        values.put("category_id", item.categoryId);
        // The stream id is both the stored value and the key that removes the older copy.
        insertNewest(table, "stream_id", item.streamId, values, limit);
    }

    public void addRecent(String table, StreamItem item, int limit) {
        addItem(table, item, limit);
    }

    public void addMovie(String table, FavoriteMovie movie, int limit) {
        ContentValues values = new ContentValues();
        values.put("stream_id", movie.id);
        values.put("name", movie.name);
        values.put("stream_icon", movie.imageUrl);
        values.put("rating", movie.rating);
        values.put("url", movie.url);
        // movie.id is stored as stream_id and also used as the dedup key.
        insertNewest(table, "stream_id", movie.id, values, limit);
    }

    public void addSeries(String table, ChannelItem series, int limit) {
        ContentValues values = new ContentValues();
        values.put("series_id", series.id);
        values.put("name", series.name);
        values.put("cover", series.cover);
        values.put("rating", series.rating);
        // Series entries are keyed by series_id, so containsSeries is their matching lookup.
        insertNewest(table, "series_id", series.id, values, limit);
    }

    // Downloads (table download_movie, filled by DataSyncTask)

    /** Whether the movie with this stream id and container is downloaded. */
    public Boolean isDownloaded(String streamId, String container) {
        // Stream id and container must both match, so the same movie stored in another container
        // counts as not downloaded.
        Cursor cursor = database.rawQuery("SELECT id FROM download_movie WHERE stream_id=? AND container=?", new String[]{streamId, container});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /** Whether a movie of this name and container is downloaded (names are stored with ' as %27). */
    public Boolean hasFile(String name, String container) {
        // The name is encoded the same way it is stored, so a title like It's On is searched as
        // It%27s On.
        Cursor cursor = database.rawQuery("SELECT id FROM download_movie WHERE name=? AND container=?", new String[]{name.replace("'", "%27"), container});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /** The recorded downloads, newest last; poster path and video URL decoded, ' restored in names. */
    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT stream_id, name, stream_icon, video_url, container, temp_name FROM download_movie ORDER BY id", null);
        while (cursor.moveToNext()) {
            // Column 1 (name) is passed first and column 0 (stream_id) second. Turning %27 back
            // into ' gives the name as it was before storing.
            DownloadItem item = new DownloadItem(cursor.getString(1).replace("%27", "'"), cursor.getString(0),
                    helper.decodeText(cursor.getString(2)), helper.decodeText(cursor.getString(3)), cursor.getString(4));
            // tempName is not a constructor argument, so it is set afterwards; removeDownload uses
            // it as the key.
            item.tempName = cursor.getString(5);
            list.add(item);
        }
        cursor.close();
        return list;
    }

    public void removeDownload(String tempName) {
        // Every row sharing this temp_name is removed together.
        database.delete("download_movie", "temp_name=?", new String[]{tempName});
    }

    // Play positions (tables movie_seek and epi_seek)

    public Boolean hasSavedPosition(String table, String streamId, String name) {
        Cursor cursor = database.rawQuery("SELECT id FROM " + table + " WHERE stream_id=? AND stream_name=?", new String[]{streamId, name});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /** The saved position in milliseconds, 0 when none is saved. */
    public long getSavedPosition(String table, String streamId, String name) {
        Cursor cursor = database.rawQuery("SELECT seek_position FROM " + table + " WHERE stream_id=? AND stream_name=?", new String[]{streamId, name});
        // Only the first match is read. saveSeekPosition keeps one row per stream id and name, so
        // there is only one to read.
        long position = cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        cursor.close();
        return position;
    }

    public long getSeekPosition(String table, String streamId, String name) {
        return getSavedPosition(table, streamId, name);
    }

    public void removeSeekPosition(String table, String streamId, String name) {
        database.delete(table, "stream_id=? AND stream_name=?", new String[]{streamId, name});
    }

    /** Saves the position in milliseconds, replacing the one saved before. */
    public void saveSeekPosition(String table, String streamId, String name, long position) {
        // Delete then insert: saving 90000 ms for a film that had 30000 ms leaves a single row
        // holding 90000.
        removeSeekPosition(table, streamId, name);
        ContentValues values = new ContentValues();
        values.put("stream_id", streamId);
        values.put("stream_name", name);
        values.put("seek_position", position);
        database.insert(table, null, values);
    }
}
