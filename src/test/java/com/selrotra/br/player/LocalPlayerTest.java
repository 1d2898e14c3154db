/*
 * Robolectric test that a video listed from the device's media store opens in the local-file
 * player. Videos is a provider registered under MediaStore.AUTHORITY that answers every query with
 * one shared cursor, so the list screen sees exactly the rows the test added. The test downloads a
 * movie from the test server into app files and adds its path as a row. It then taps that row in
 * the list and checks both the started intent and the URI the player loads.
 */
package com.selrotra.br.player;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.reaches;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.media3.common.Player;

import com.selrotra.br.TestSupport;
import com.selrotra.br.activity.player.PlayerLocalActivity;
import com.selrotra.br.activity.ui.LocalStorageActivity;
import com.selrotra.br.browse.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class LocalPlayerTest {

    @After
    public void closeScreens() {
        TestSupport.close();
    }

    /** The device's media store, holding the videos of rows. */
    public static class Videos extends ContentProvider {
        /**
         * Columns are _id, title and _data. Every query returns this same cursor object.
         */
        static final MatrixCursor rows = new MatrixCursor(new String[]{"_id", "title", "_data"});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aVideoOfTheDeviceListPlaysFromItsFile() throws Exception {
        Context context = Session.signedIn();
        File video = new File(context.getFilesDir(), "holiday.mp4");
        // The file holds a real video fetched from the test server, so the player can prepare it
        // until it is ready.
        try (InputStream in = new URL(TestSupport.server() + "movie/demo/demo1234/1001.mp4").openStream()) {
            Files.write(video.toPath(), in.readAllBytes());
        }
        Videos.rows.addRow(new Object[]{1, "holiday", video.getPath()});
        // Registering under MediaStore.AUTHORITY sends media store queries from the list screen to
        // Videos.
        Robolectric.buildContentProvider(Videos.class).create(MediaStore.AUTHORITY);
        LocalStorageActivity list = TestSupport.start(LocalStorageActivity.class, null).get();
        settle();

        Session.row(list.recyclerView, 0).performClick();
        Intent intent = nextStarted();
        assertEquals(PlayerLocalActivity.class.getName(), intent.getComponent().getClassName());
        // The file path travels as channel_url and becomes the player's item URI unchanged.
        assertEquals(video.getPath(), intent.getStringExtra("channel_url"));
        TestSupport.start(PlayerLocalActivity.class, intent);
        assertTrue(reaches(PlayerLocalActivity.mediaPlayer, Player.STATE_READY));
        assertEquals(video.getPath(), PlayerLocalActivity.mediaPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }
}
