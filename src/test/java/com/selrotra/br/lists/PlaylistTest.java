/*
 * Exercises M3U playlists end to end: adding one by URL or from a file, browsing live and movie
 * groups, starting players, the empty and failed loads, and sign-out. The two helpers fill and
 * submit AddPlaylistActivity and call settle() so loading has finished before assertions run.
 * After that, tests build each next screen from the intent the previous one started, which chains
 * home, list and player. The shared values read back are the "streambox_sph" login_type, the
 * "streambox_json" playlist, the AppConfig statics and the latest toast.
 */
package com.selrotra.br.lists;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.server;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.AddPlaylistActivity;
import com.selrotra.br.activity.PlaylistLiveTvActivity;
import com.selrotra.br.activity.PlaylistMovieActivity;
import com.selrotra.br.activity.SignInActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;
import com.selrotra.br.activity.ui.PlaylistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.support.v4.media.session.w_2;
import app.iptv.PlaylistLoadTask;
import config.AppConfig;
import database.AccountDatabase;
import models.StreamItem;

/** M3U playlists: added by URL or from a file, browsed by group, played; empty and failed loads; sign-out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class PlaylistTest {

    /**
     * Types a fixed name "MyList" and the given URL, then presses add. settle() lets the load
     * finish, so the caller sees either the started home or a toast.
     */
    private AddPlaylistActivity addByUrl(String url) throws Exception {
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.nameEditText)).setText("MyList");
        ((EditText) add.findViewById(R.id.urlEditText)).setText(url);
        add.findViewById(R.id.add).performClick();
        settle();
        return add;
    }

    /**
     * Writes the text to list.m3u in the cache directory and grants READ_MEDIA_AUDIO. It then
     * switches the form to file mode with radio2 and opens the picker through fileTextView.
     */
    private AddPlaylistActivity addFromFile(String text) throws Exception {
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "list.m3u");
        Files.write(file.toPath(), text.getBytes("UTF-8"));
        AddPlaylistActivity add = Robolectric.buildActivity(AddPlaylistActivity.class).setup().get();
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        ((EditText) add.findViewById(R.id.nameEditText)).setText("FileList");
        add.findViewById(R.id.radio2).performClick();
        add.findViewById(R.id.fileTextView).performClick();
        // The picker request is kept for its intent and the next started intent is read and
        // discarded. The picker result then hands back a file: Uri for the written file before add
        // is pressed.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        nextStarted();
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        add.findViewById(R.id.add).performClick();
        settle();
        return add;
    }

    /**
     * Anything that is not a StreamItem is cast to models.FavoriteMovie, so a list holding any
     * other type throws ClassCastException.
     */
    private static List<String> names(ArrayList items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof StreamItem ? ((StreamItem) item).name : ((models.FavoriteMovie) item).title);
        }
        return names;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which would
     * make this throw. Tests only tap rows near the top.
     */
    private static void tapRow(RecyclerView list, int position, int id) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    @Test
    public void aPlaylistAddedByUrlOpensItsHomeAndPlaysAChannelAndAMovie() throws Exception {
        AddPlaylistActivity add = addByUrl(server() + "get.php?username=demo&password=demo1234&type=m3u_plus&output=ts");
        Intent home = nextStarted();
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("playlist", add.getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
        // Only the URL form keeps an account, stored with type "playlist".
        assertEquals("playlist", new AccountDatabase(add).getAccounts().get(0).type);

        PlaylistActivity playlist = Robolectric.buildActivity(PlaylistActivity.class, home).setup().get();
        playlist.findViewById(R.id.live_tv).performClick();
        settle();
        // Each screen is built from the intent its predecessor started, so extras set by the home
        // reach the live list.
        PlaylistLiveTvActivity live = Robolectric.buildActivity(PlaylistLiveTvActivity.class, nextStarted()).setup().get();
        settle();
        assertEquals(List.of("News One", "World Report", "City Weather"), names(live.channels));
        // Category 0, the default, holds the three news channels; selectCategory(1) swaps in the
        // three sports channels.
        live.selectCategory(1);
        settle();
        assertEquals(List.of("Sport Arena", "Goal TV", "Racing Live"), names(live.channels));
        // Row 1 is "Goal TV". The tap starts PlayerLiveActivity and leaves the channel list and
        // channelIndex 1 in AppConfig statics, which is where the player reads them.
        tapRow(live.channelGrid, 1, R.id.item_container);
        assertEquals(PlayerLiveActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, AppConfig.channelIndex);
        assertEquals("Goal TV", ((StreamItem) AppConfig.channels.get(1)).name);

        playlist.findViewById(R.id.movies).performClick();
        settle();
        PlaylistMovieActivity movies = Robolectric.buildActivity(PlaylistMovieActivity.class, nextStarted()).setup().get();
        settle();
        movies.selectCategory(1);
        settle();
        assertEquals(List.of("Lucky Monday", "The Wrong Wedding"), names(movies.movies));
        tapRow(movies.movieGrid, 1, R.id.item_layout);
        Intent player = nextStarted();
        assertEquals(PlayerSingleURLActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("The Wrong Wedding", player.getStringExtra("channel_title"));
        // A movie tap hands PlayerSingleURLActivity the title and full stream URL as extras, not
        // an id.
        assertEquals(server() + "movie/demo/demo1234/1102.avi", player.getStringExtra("channel_url"));
    }

    @Test
    public void aPlaylistFromAFileIsReadThroughItsUriAndOpensTheHome() throws Exception {
        // One entry in group "News"; the file load must still open the home.
        AddPlaylistActivity add = addFromFile("#EXTM3U\n#EXTINF:-1 group-title=\"News\",Local News\nhttp://127.0.0.1:1/live/a/b/1.ts\n");
        assertEquals(PlaylistActivity.class.getName(), nextStarted().getComponent().getClassName());
        // AdapterHelper reads back the stored streams, the first of which is the file's single
        // entry.
        assertEquals("Local News", names(new helpers.AdapterHelper(add, 10).getPlaylistStreams()).get(0));
        // Only a URL playlist is kept as an account.
        assertEquals(0, new AccountDatabase(add).getAccounts().size());
    }

    @Test
    public void anEmptyPlaylistOrAFailedLoadStaysOnTheFormWithAToast() throws Exception {
        // A header-only file parses to no entries, so the form shows empty_live_category_list and
        // starts nothing. A wrong password instead yields request_error, and again nothing is
        // started.
        AddPlaylistActivity empty = addFromFile("#EXTM3U\n");
        assertEquals(empty.getString(R.string.empty_live_category_list), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        AddPlaylistActivity failed = addByUrl(server() + "get.php?username=demo&password=wrong");
        assertEquals(failed.getString(R.string.request_error), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void theParserReadsGroupsNamesLogosAndBareEntries() {
        // Mixes CRLF and LF endings. The group-title contains a comma, yet "News, World" stays
        // whole, and the name is the text after the attributes. The bare URL with no EXTINF line
        // before it becomes a second entry named by its URL with an empty category, giving 2
        // items.
        ArrayList<StreamItem> items = PlaylistLoadTask.parse("#EXTM3U\r\n"
                + "#EXTINF:-1 tvg-logo=\"http://x/a.png\" group-title=\"News, World\",News One\r\n"
                + "http://x/1.ts\r\n"
                + "http://x/2.ts\n");
        assertEquals(2, items.size());
        assertEquals("News One", items.get(0).name);
        assertEquals("http://x/a.png", items.get(0).imageUrl);
        assertEquals("News, World", items.get(0).categoryId);
        assertEquals("http://x/1.ts", items.get(0).streamId);
        assertEquals("http://x/2.ts", items.get(1).name);
        assertEquals("", items.get(1).categoryId);
    }

    @Test
    public void signingOutOfThePlaylistForgetsItAndOpensSignIn() throws Exception {
        PlaylistActivity home = Robolectric.buildActivity(PlaylistActivity.class).setup().get();
        // The playlist JSON is seeded only so its removal can be checked; btn_subscribe opens the
        // shared dialog and its third option confirms.
        home.getSharedPreferences("streambox_json", 0).edit().putString("json_playlist", "[]").commit();
        new w_2(home).b0("playlist");
        home.findViewById(R.id.btn_subscribe).performClick();
        app.common.AppUtils.dialog.findViewById(R.id.dialog_third_option_text).performClick();
        assertEquals(SignInActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Sign-out resets login_type to "none", removes json_playlist entirely, and shows
        // sign_out_success.
        assertEquals("none", home.getSharedPreferences("streambox_sph", 0).getString("login_type", ""));
        assertNull(home.getSharedPreferences("streambox_json", 0).getString("json_playlist", null));
        assertEquals(home.getString(R.string.sign_out_success), ShadowToast.getTextOfLatestToast());
    }
}
