package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.nextStarted;
import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.selrotra.br.R;
import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import database.AccountDatabase;
import models.FavoriteMovie;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class MovieTest {

    private static List<String> names(List movies) {
        List<String> names = new ArrayList<>();
        for (Object movie : movies) {
            names.add(((FavoriteMovie) movie).name);
        }
        return names;
    }

    @Test
    public void aCategoryShowsItsMoviesAndATapOpensTheDetails() throws Exception {
        Session.signedIn();
        MovieActivity screen = Robolectric.buildActivity(MovieActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, "Comedy");
        settle();
        assertEquals(List.of("Lucky Monday", "The Wrong Wedding"), names(screen.list));

        Session.row(screen.recyclerView, 0).findViewById(R.id.item_layout).performClick();
        Intent details = nextStarted();
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1101", details.getStringExtra("stream_id"));
        assertEquals("Lucky Monday", details.getStringExtra("stream_name"));
        assertEquals("6.2", details.getStringExtra("stream_rating"));
        assertEquals(com.selrotra.br.TestSupport.server() + "images/movie_1101.png", details.getStringExtra("stream_icon"));
    }

    @Test
    public void favouritesAndTopListsTheSortReversesAndSearchOpensForMovies() throws Exception {
        Context context = Session.signedIn();
        new AccountDatabase(context).addMovie("fav_movie", new FavoriteMovie("Quiet River", "1201", "", "7.9", ""), 0);
        MovieActivity screen = Robolectric.buildActivity(MovieActivity.class).setup().get();
        settle();

        Session.tapText(screen.recyclerCategory, context.getString(R.string.category_favourites));
        settle();
        assertEquals(List.of("Quiet River"), names(screen.list));

        Session.tapText(screen.recyclerCategory, context.getString(R.string.category_top));
        settle();
        assertEquals(List.of("Sky Runner", "Quiet River", "Night Chase", "Last Letter", "Iron Harbor", "Lucky Monday",
                "The Wrong Wedding"), names(screen.list));

        screen.findViewById(R.id.rl_searchview).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.rb_sort_reverse).performClick();
        sort.findViewById(R.id.tv_sort_save).performClick();
        settle();
        assertEquals("The Wrong Wedding", ((FavoriteMovie) screen.list.get(0)).name);

        screen.findViewById(R.id.rl_filter_by_category).performClick();
        Intent search = nextStarted();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Movie", search.getStringExtra("page"));
    }
}
