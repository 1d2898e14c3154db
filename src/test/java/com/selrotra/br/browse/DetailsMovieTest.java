/*
 * Robolectric tests of the movie details screen opened for stream 1002. They check what it shows
 * once its loads settle and what its controls do: toggle the fav_movie row in the account
 * database, start the movie and trailer players with the right extras, and send a problem report
 * from a dialog.
 */
package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.player.PlayerMovieActivity;
import com.selrotra.br.activity.player.YouTubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import database.AccountDatabase;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class DetailsMovieTest {

    private static DetailsMovieActivity open(Context context) throws Exception {
        // The intent carries only id, name, an empty icon and rating, so the cast, duration and
        // trailer checked later come from what the screen loads; settle() lets those loads finish
        // before the screen is returned.
        Intent intent = new Intent(context, DetailsMovieActivity.class).putExtra("stream_id", "1002")
                .putExtra("stream_name", "Iron Harbor").putExtra("stream_icon", "").putExtra("stream_rating", "6.8");
        DetailsMovieActivity screen = Robolectric.buildActivity(DetailsMovieActivity.class, intent).setup().get();
        settle();
        return screen;
    }

    @Test
    public void theServersInfoFillsTheScreenWithTheCastAndTheSavedPosition() throws Exception {
        Context context = Session.signedIn();
        ContentValues seek = new ContentValues();
        seek.put("stream_id", "1002");
        seek.put("stream_name", "Iron Harbor");
        // Stores a position of 60000 ms for stream 1002; with this row present the screen is
        // expected to show the resume label instead of starting from the beginning.
        seek.put("seek_position", 60000L);
        new AccountDatabase(context).database.insert("movie_seek", null, seek);
        DetailsMovieActivity screen = open(context);

        assertEquals("Iron Harbor", screen.titleView.getText().toString());
        // The two cast names arrive joined by a comma and a space, and the cast list below holds
        // one item for each name.
        assertEquals("Ivo Santos, Mia Rocha", screen.castView.getText().toString());
        assertEquals("1h 33m", screen.durationView.getText().toString());
        assertEquals(context.getString(R.string.details_resume), ((TextView) screen.findViewById(R.id.playPositionTextView)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_trailer).getVisibility());
        RecyclerView cast = screen.findViewById(R.id.rv_cast);
        assertEquals(2, cast.getAdapter().getItemCount());
    }

    @Test
    public void favouritePlayTrailerAndReport() throws Exception {
        Context context = Session.signedIn();
        DetailsMovieActivity screen = open(context);
        AccountDatabase store = new AccountDatabase(context);

        // playButton's click toggles the fav_movie row: the first click adds stream 1002 and the
        // second removes it again.
        screen.playButton.performClick();
        assertTrue(store.containsMovie("fav_movie", "1002"));
        screen.playButton.performClick();
        assertFalse(store.containsMovie("fav_movie", "1002"));

        // nextStarted() consumes each intent it returns, so the trailer check below sees only the
        // intent started by its own click.
        screen.findViewById(R.id.startover).performClick();
        Intent player = nextStarted();
        assertEquals(PlayerMovieActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("1002", player.getStringExtra("stream_id"));
        assertEquals("Iron Harbor", player.getStringExtra("movie_name"));

        screen.findViewById(R.id.play).performClick();
        Intent trailer = nextStarted();
        assertEquals(YouTubePlayerActivity.class.getName(), trailer.getComponent().getClassName());
        // The trailer player gets trailer1002, the movie id with a trailer prefix, not the bare
        // movie id.
        assertEquals("trailer1002", trailer.getStringExtra("stream_id"));

        // The favorite view opens the report dialog; the confirmation toast and the dialog's
        // closing are only seen after settle() runs the work that the OK click started.
        screen.findViewById(R.id.favorite).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_input)).setText("No sound");
        report.findViewById(R.id.tv_input_ok).performClick();
        settle();
        assertEquals("Thank you, your report was received.", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isShowing());
    }
}
