package com.selrotra.br.browse;

import static com.selrotra.br.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.selrotra.br.R;
import com.selrotra.br.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import models.StreamItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class SearchTest {

    private static SearchActivity search(Context context, String page, String text) throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(context, SearchActivity.class).putExtra("page", page)).setup().get();
        ((EditText) screen.findViewById(R.id.search_field)).setText(text);
        screen.findViewById(R.id.searchBtn).performClick();
        settle();
        return screen;
    }

    @Test
    public void liveChannelsAreFoundByNameAndNoMovieGivesItsToast() throws Exception {
        Context context = Session.signedIn();
        SearchActivity live = search(context, "Live", "sport");
        assertEquals(1, live.resultsRecycler.getAdapter().getItemCount());

        search(context, "Movie", "zzz");
        assertEquals(context.getString(R.string.err_no_data), ShadowToast.getTextOfLatestToast());
    }
}
