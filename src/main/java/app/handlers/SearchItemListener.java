/*
 * Opens the item tapped in a search result list, choosing the destination by the mode given at
 * construction and reading the tapped entry from the list shared with the adapter. Mode 0 treats
 * entries as movies, mode 1 as live streams, and any other mode as series; the index must be a
 * valid position in that list. Movie taps go straight to a player when the stored login type is
 * playlist, otherwise to a details screen. Live taps copy the whole list into the global channel
 * list, then either start the player or take a separate step for restricted names.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.adapters.OnItemClickListener;
import app.adapters.OnMovieItemClickListener;
import app.adapters.OnSourceSelectListener;
import config.AppConfig;
import holders.DetailsHolder;
import app.helpers.LoadingHelper;
import datasource.HttpDataSourceFactory;
import models.ChannelItem;
import models.FavoriteMovie;
import models.StreamItem;
import utils.AppUtils;

import com.selrotra.br.activity.DetailsMovieActivity;
import com.selrotra.br.activity.DetailsSeriesActivity;
import com.selrotra.br.activity.SearchActivity;
import com.selrotra.br.activity.player.PlayerLiveActivity;
import com.selrotra.br.activity.player.PlayerSingleURLActivity;

import java.util.ArrayList;

public final class SearchItemListener implements OnMovieItemClickListener, OnSourceSelectListener, OnItemClickListener {
    public final SearchActivity activity;
    public final int mode;
    /**
     * Element type depends on mode; the casts below throw ClassCastException if the list does not
     * match the mode it was paired with.
     */
    public final ArrayList listOfCategories;

    public SearchItemListener(SearchActivity searchActivity, ArrayList arrayList, int i) {
        this.mode = i;
        this.activity = searchActivity;
        this.listOfCategories = arrayList;
    }

    @Override
    public final void onItemClick(int i) {
        int currentMode = this.mode;
        ArrayList arrayList = this.listOfCategories;
        Context context = this.activity;
        switch (currentMode) {
            case 0:
                LoadingHelper loadingHelper = new LoadingHelper(context);
                // Preferences are opened in private mode (0) from the streambox_sph file.
                SharedPreferences prefs = context.getSharedPreferences("streambox_sph", 0);
                SharedPreferences.Editor edit = prefs.edit();
                // A missing login_type defaults to none and therefore leads to the details screen.
                if (prefs.getString("login_type", "none").equals("playlist")) {
                    Intent intent = new Intent(context, PlayerSingleURLActivity.class);
                    intent.putExtra("channel_title", ((FavoriteMovie) arrayList.get(i)).name);
                    // In playlist mode the movie's id field is passed as the playable URL, under
                    // channel_url.
                    intent.putExtra("channel_url", ((FavoriteMovie) arrayList.get(i)).id);
                    context.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(context, DetailsMovieActivity.class);
                intent2.putExtra("stream_id", ((FavoriteMovie) arrayList.get(i)).id);
                intent2.putExtra("stream_name", ((FavoriteMovie) arrayList.get(i)).name);
                intent2.putExtra("stream_icon", ((FavoriteMovie) arrayList.get(i)).imageUrl);
                intent2.putExtra("stream_rating", ((FavoriteMovie) arrayList.get(i)).rating);
                context.startActivity(intent2);
                return;
            case 1:
                Intent intent3 = new Intent(context, PlayerLiveActivity.class);
                // Index and list are stored in AppConfig statics before launch and the intent
                // carries no extras; e.g. tapping position 2 of a 5-item result leaves channels
                // holding those 5 items and channelIndex set to 2.
                AppConfig.channelIndex = i;
                ArrayList channelList = AppConfig.channels;
                // The emptiness check only skips a needless clear; either way the shared list ends
                // up holding exactly the search results.
                if (!channelList.isEmpty()) {
                    channelList.clear();
                }
                channelList.addAll(arrayList);
                // For a name flagged by isRestricted, the intent is not started here but passed,
                // with the position, to HttpDataSourceFactory through a DetailsHolder built with
                // 4.
                if (AppUtils.isRestricted(((StreamItem) arrayList.get(i)).name)) {
                    new HttpDataSourceFactory(context, i, new DetailsHolder(context, 4, intent3));
                    return;
                } else {
                    context.startActivity(intent3);
                    return;
                }
            default:
                // Series entries pass their id, name, rating and cover to the details screen under
                // series_ keys.
                Intent intent4 = new Intent(context, DetailsSeriesActivity.class);
                intent4.putExtra("series_id", ((ChannelItem) arrayList.get(i)).id);
                intent4.putExtra("series_name", ((ChannelItem) arrayList.get(i)).name);
                intent4.putExtra("series_rating", ((ChannelItem) arrayList.get(i)).rating);
                intent4.putExtra("series_cover", ((ChannelItem) arrayList.get(i)).cover);
                context.startActivity(intent4);
                return;
        }
    }
}
