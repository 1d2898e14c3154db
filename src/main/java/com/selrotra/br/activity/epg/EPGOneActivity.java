/*
 * Shows catch-up listings for one stream of a category, with a streams list beside a vertical EPG
 * list that grows by appended rows. onCreate reads cat_id, builds the helpers and both
 * RecyclerViews, starts a CatchUpLoadTask, then requests a banner ad. loadEpgData appends a logo
 * header for the stream at selectedIndex and, when online, starts a DataSyncTask for the
 * get_simple_data_table action with a CatchUpHolder handler. appendListings appends a listings
 * section and creates or refreshes the EpgAdapter. Both write into the shared listingRows, so rows
 * pile up in call order.
 */
package com.selrotra.br.activity.epg;

import app.media.ApiClient;

import app.tasks.CatchUpLoadTask;
import app.tasks.ViewClickHandler;

import app.adapters.PlayerListAdapter;

import base.BaseActivity;

import epg.EpgAdapter;
import epg.ListingSection;

import app.iptv.DataSyncTask;

import utils.AppUtils;

import config.AppConfig;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import handlers.CatchUpHolder;

import helpers.AdapterHelper;

import app.ui.DialogStyler;

import models.EpgItem;
import models.StreamItem;

import network.ApiRequest;

import toasts.ToastUtils;

public class EPGOneActivity extends BaseActivity {

    public RecyclerView listingsView;
    public RecyclerView epgView;
    public ApiClient pageLoader;
    public ProgressBar progressBar;
    public ArrayList streams;
    /**
     * Rows for the EPG list, mixing logo headers and listings sections; nothing here clears it, so
     * every call below adds to its end.
     */
    public final ArrayList listingRows = new ArrayList<>();
    public PlayerListAdapter listingAdapter;
    /**
     * Stays null until the first appendListings call creates and attaches it; later calls only
     * refresh it.
     */
    public EpgAdapter epgAdapter = null;
    public w_2 epgHelper;
    public AdapterHelper settingsHelper;

    public String categoryId = "0";
    /**
     * Position in streams read by loadEpgData; it must be a valid index there or the list lookup
     * throws.
     */
    public int selectedIndex = 0;

    public static final int startPage = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.catch_up_play_movie;
    }

    @Override
    public final void onCreate(Bundle b) {

        super.onCreate(b);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupSystemBars(this);
        AppUtils.setupDisplay(this);

        View rootLayout = findViewById(R.id.root_layout);
        rootLayout.setBackgroundResource(AppUtils.getBackgroundResource(this));

        findViewById(R.id.imageview_back).setOnClickListener(new ViewClickHandler(3,this));

        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.imageview_back).setVisibility(View.GONE);
        }

        categoryId = getIntent().getStringExtra("cat_id");

        settingsHelper = new AdapterHelper(this, 10);
        epgHelper = new w_2(this);
        pageLoader = new ApiClient(this, 7);
        streams = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);

        listingsView = findViewById(R.id.listings);
        listingsView.setHasFixedSize(true);
        // Orientation 1 is vertical; nested scrolling is turned off so this list does not hand
        // scroll events to a parent.
        listingsView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        listingsView.setNestedScrollingEnabled(false);

        epgView = findViewById(R.id.epg);
        epgView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        DialogStyler.applyItemAnimator(epgView);
        epgView.setHasFixedSize(true);
        // The load task starts before the ad request below, after every view field has been
        // assigned.
        new CatchUpLoadTask(this).execute(new String[0]);

        LinearLayout adLayout = findViewById(R.id.adLayout);
        pageLoader.loadBannerAd(adLayout, AppConfig.bannerPlacement);
    }

    /**
     * Each call adds exactly one listings section to listingRows: the given items, or a single
     * placeholder item when the list is null or empty, so the EPG list always gains a row.
     */
    public static void appendListings(EPGOneActivity act, ArrayList epgItems) {
        ArrayList cards = act.listingRows;
        ListingSection section = new ListingSection("listings");

        if (epgItems == null || epgItems.isEmpty()) {
            // placeholder row shown when no listings were returned
            ArrayList nodata = new ArrayList<>();
            // The placeholder text goes into the first EpgItem field in Base64-encoded form; the
            // other two fields are empty.
            byte[] encodedBytes = Base64.encode("No Data Found".getBytes(), Base64.DEFAULT);
            String hintText = new String(encodedBytes);
            nodata.add(new EpgItem(hintText, "", ""));
            section.listings = nodata;
        } else {
            section.listings = epgItems;
        }

        cards.add(section);

        // The adapter is built once around the same listingRows list, so later calls only need
        // refresh to show the new section.
        if (act.epgAdapter == null) {
            Boolean isShowHidden = act.epgHelper.t();
            act.epgAdapter = new EpgAdapter(act, isShowHidden, cards);
            act.epgView.setAdapter(act.epgAdapter);
        } else {
            act.epgAdapter.refresh();
        }

        // Keeps the newest row in view; for example, after one header and one section the size is
        // 2 and position 1 is scrolled to.
        act.epgView.scrollToPosition(cards.size() - 1);
    }

    /**
     * The header row is added before the network check, so when offline it remains in the list
     * with no listings section after it and only a toast is shown.
     */
    public final void loadEpgData() {
        ListingSection header = new ListingSection("logo");
        ArrayList selectedStream = new ArrayList<>();
        selectedStream.add((StreamItem) streams.get(selectedIndex));
        header.streams = selectedStream;
        listingRows.add(header);

        int index = selectedIndex;

        if (AppUtils.isNetworkAvailable(this)) {
            CatchUpHolder epgHandler = new CatchUpHolder(4, this);
            String streamId = ((StreamItem) streams.get(index)).streamId;
            String username = epgHelper.J();
            String password = epgHelper.F();
            // The request carries the selected stream's id plus the two epgHelper values as its
            // last arguments.
            ApiRequest req = pageLoader.buildActionForm("get_simple_data_table", "stream_id", streamId, username, password);
            new DataSyncTask(this, epgHandler, req).execute(new String[0]);
        } else {
            ToastUtils.show(this, getString(R.string.check_internet_conn), 0);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes and home calls AppUtils.goHome, both only on key-down; anything else is
        // passed to the base class.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    return true;
                case KeyEvent.KEYCODE_HOME:
                    AppUtils.goHome(this);
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
