/*
 * Builds the series details screen from intent extras and fills it once SeriesInfoTask answers.
 * onCreate reads series_id, series_name, series_rating and series_cover, marks the favourite icon
 * from the fav_series store, records the series in recent_series, and requests get_series_info
 * with values taken from w_2. showSeasons and loadStreams read categories and seasonEpisodes, so
 * both must be filled before showSeasons is called. showSeasons picks the first season, and
 * loadStreams copies that season's episodes into episodes for the list.
 * SeriesEpisodeSelectListener instances serve the season list, the episode list and
 * episodeSelector.
 */
package com.selrotra.br.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.PlayerListAdapter;
import app.handlers.DetailsSeriesClickListener;
import app.handlers.SeriesEpisodeSelectListener;
import app.iptv.SeriesInfoTask;
import app.lists.ChannelListHolder;
import app.media.ApiClient;
import app.models.CategoryItem;
import app.settings.listeners.ClickDispatcher;
import base.BaseActivity;
import database.AccountDatabase;
import dialogs.LoadingDialog;
import models.ChannelItem;
import models.SeriesItem;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * Series details (get_series_info): poster, texts and rating, the seasons beside the episodes of
 * the chosen season; favourite, trailer and report. Choosing an episode goes through the
 * interstitial step (episodeSelector) to the episode player.
 */
public class DetailsSeriesActivity extends BaseActivity {

    public String seriesId;
    public String seriesName;
    public String seriesCover;
    public String seriesRating;
    public String youtubeTrailer = "";
    /**
     * Resource id from AppUtils.getBackgroundRes, placed on the backdrop in onCreate.
     */
    public int placeholderRes;
    public AccountDatabase storageHelper;
    public LoadingDialog loadingDialog;
    public ImageView favButton;
    public ApiClient episodeSelector;
    public RecyclerView seasonList;
    public RecyclerView episodeList;
    /** The seasons (title, season number) and the episodes of each season by number. */
    public final ArrayList<CategoryItem> categories = new ArrayList<>();
    /**
     * Keys are season ids that match CategoryItem.categoryId; loadStreams looks up
     * selectedCategoryId here, and a missing key leaves the episode list empty.
     */
    public final HashMap<String, ArrayList> seasonEpisodes = new HashMap<>();
    /** The episodes of the chosen season, as shown and as the player gets them. */
    public final ArrayList episodes = new ArrayList();
    /**
     * Starts empty, so it matches no season until showSeasons picks the first category.
     */
    public String selectedCategoryId = "";

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_details_series;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate has already set the layout, so the findViewById calls below find their
        // views.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyWindowFlags(this);
        AppUtils.applyTheme(this);
        AppUtils.applyLocale(this);

        // getStringExtra returns null for a missing extra, and that null is passed on unchanged to
        // the favourite lookup, the recent list and the request.
        seriesId = getIntent().getStringExtra("series_id");
        seriesName = getIntent().getStringExtra("series_name");
        seriesRating = getIntent().getStringExtra("series_rating");
        seriesCover = getIntent().getStringExtra("series_cover");

        placeholderRes = AppUtils.getBackgroundRes(this);
        ((ImageView) findViewById(R.id.backdrop)).setImageResource(placeholderRes);
        storageHelper = new AccountDatabase(this);
        loadingDialog = new LoadingDialog(this);
        episodeSelector = new ApiClient(this, 7, new SeriesEpisodeSelectListener(this));

        findViewById(R.id.back).setOnClickListener(new DetailsSeriesClickListener(this, 0));
        // On TV devices the on-screen back button is hidden, but the back key in onKeyDown still
        // closes the screen.
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.back).setVisibility(View.GONE);
        }
        favButton = findViewById(R.id.favoriteImageView);
        // Boolean.TRUE.equals is true only for a Boolean true answer; false or null shows the
        // empty heart.
        favButton.setImageResource(Boolean.TRUE.equals(storageHelper.containsSeries("fav_series", seriesId))
                ? R.drawable.ic_main_love_on : R.drawable.ic_main_love_off);
        favButton.setOnClickListener(new DetailsSeriesClickListener(this, 1));
        findViewById(R.id.tv_trailer).setOnClickListener(new DetailsSeriesClickListener(this, 2));
        findViewById(R.id.favorite).setOnClickListener(new ClickDispatcher(this, 20, new SeriesItem(seriesName)));

        seasonList = findViewById(R.id.rv_seasons);
        // Orientation 1 is RecyclerView.VERTICAL, and false keeps the normal item order; both
        // lists use this setup.
        seasonList.setLayoutManager(new LinearLayoutManager(this, 1, false));
        episodeList = findViewById(R.id.rv_episodes);
        episodeList.setLayoutManager(new LinearLayoutManager(this, 1, false));

        // The series goes to the top of the recently opened ones.
        storageHelper.addSeries("recent_series", new ChannelItem(seriesName, seriesId, seriesCover, seriesRating), 0);

        // With no network the task never runs, so seasons and episodes stay empty and only the
        // toast tells the user why.
        if (AppUtils.isNetworkAvailable(this)) {
            w_2 prefs = new w_2(this);
            // The form carries action get_series_info, series_id, and the two values read by J()
            // and F(); execute starts the task.
            new SeriesInfoTask(this, ApiClient.buildActionForm("get_series_info", "series_id", seriesId, prefs.J(), prefs.F())).execute();
        } else {
            // A length of 0 equals Toast.LENGTH_SHORT.
            ToastUtils.show(this, getString(R.string.no_network_available), 0);
        }
    }

    /** Shows the seasons; the first one is chosen. */
    public final void showSeasons() {
        // A new adapter is built on every call, so calling showSeasons again rebuilds the season
        // list; its listener is a fresh SeriesEpisodeSelectListener on this activity.
        PlayerListAdapter adapter = new PlayerListAdapter(this, categories, new SeriesEpisodeSelectListener(this));
        seasonList.setAdapter(adapter);
        // With no seasons nothing is selected, and the episode list keeps its current adapter,
        // which is none on the first load.
        if (!categories.isEmpty()) {
            // Example: seasons with ids "1", "2" and "3" select "1" and show its episodes.
            selectedCategoryId = categories.get(0).categoryId;
            loadStreams();
        }
    }

    /** Shows the episodes of the chosen season (selectedCategoryId). */
    public final void loadStreams() {
        // episodes is final, so it is cleared and refilled in place; every adapter therefore
        // receives the same list object.
        episodes.clear();
        if (seasonEpisodes.containsKey(selectedCategoryId)) {
            // addAll copies the season's items, so later changes to episodes leave the map's list
            // untouched.
            episodes.addAll(seasonEpisodes.get(selectedCategoryId));
        }
        // A new ChannelListHolder replaces the previous adapter on every call.
        episodeList.setAdapter(new ChannelListHolder(this, episodes, new SeriesEpisodeSelectListener(this)));
    }

    @Override
    public final void onDestroy() {
        // A loading dialog still showing is cancelled so it is not left on a destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down events of BACK and HOME are consumed; other keys and key-up events
        // fall through to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_HOME) {
                // HOME goes through AppUtils.goHome instead of the system's default behaviour.
                AppUtils.goHome(this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
