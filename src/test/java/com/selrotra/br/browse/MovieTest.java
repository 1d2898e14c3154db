package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.MovieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import models.FavoriteMovie;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MovieTest {

    @Test
    public void aCategoryShowsItsMoviesAndATapOpensTheDetails() throws Exception {
        Session.signedIn();
        MovieActivity screen = Robolectric.buildActivity(MovieActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, "Comedy");
        settle();
        List<String> names = new ArrayList<>();
        for (Object movie : screen.list) {
            names.add(((FavoriteMovie) movie).name);
        }
        assertEquals(List.of("Lucky Monday", "The Wrong Wedding"), names);

        Session.row(screen.recyclerView, 0).findViewById(R.id.item_layout).performClick();
        Intent details = nextStarted();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1101", details.getStringExtra("stream_id"));
        assertEquals("Lucky Monday", details.getStringExtra("stream_name"));
        assertEquals("6.2", details.getStringExtra("stream_rating"));
        assertEquals(com.selrotra.br.TestSupport.server() + "images/movie_1101.png", details.getStringExtra("stream_icon"));
    }
}
