/*
 * Shows the channels of one category on the left and the programmes of one chosen channel on the
 * right. onCreate reads "cat_id" and "cat_name", sets up both lists and starts CatchUpLoadTask,
 * which fills streams. restoreSelection scrolls to a channel and calls loadEpgData, which fills
 * the header and requests get_simple_data_table for that channel. The response goes through
 * MultiTypeHolder kind 4. showPrograms puts the programmes into epgView, or shows the empty text
 * when they are null.
 */
package com.selrotra.br.activity.epg;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrotra.br.R;

import java.util.ArrayList;

import app.adapters.PlayerListAdapter;
import app.image.ImageLoader;
import app.iptv.DataSyncTask;
import app.media.ApiClient;
import app.tasks.CatchUpLoadTask;
import app.ui.DialogStyler;
import app.versioning.MultiTypeHolder;
import base.BaseActivity;
import epg.EpgAdapter;
import epg.ListingSection;
import helpers.AdapterHelper;
import models.StreamItem;
import toasts.ToastUtils;
import utils.AppUtils;

/**
 * The second EPG theme (is_theme_epg other than 1): the channels of the category ("cat_id") on
 * the left (CatchUpLoadTask mode 2), the chosen channel and its programmes on the right
 * (get_simple_data_table through DataSyncTask with MultiTypeHolder kind 4).
 */
public class EPGTwoActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public RecyclerView epgView;
    public ProgressBar progressBar;
    public View loadingView;
    public ArrayList streams;
    public PlayerListAdapter adapter;
    public w_2 epgHelper;
    public AdapterHelper settingsHelper;
    /**
     * The "0" default is replaced in onCreate by the "cat_id" extra, which may be null.
     */
    public String categoryId = "0";
    /**
     * selectedPosition starts at the first channel.
     */
    public int selectedPosition = 0;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_epg_two;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupSystemBars(this);
        AppUtils.setupDisplay(this);
        findViewById(R.id.root_layout).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.imageview_back).setOnClickListener(v -> finish());
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.imageview_back).setVisibility(View.GONE);
        }
        ((TextView) findViewById(R.id.textViewTitle)).setText(getIntent().getStringExtra("cat_name"));
        categoryId = getIntent().getStringExtra("cat_id");

        // AdapterHelper gets this activity and the code 10.
        settingsHelper = new AdapterHelper(this, 10);
        epgHelper = new w_2(this);
        streams = new ArrayList<>();
        progressBar = findViewById(R.id.progressBar);
        loadingView = findViewById(R.id.pb_epg_two);

        recyclerView = findViewById(R.id.listings);
        // Fixed size tells the channel list that changes to its items do not resize it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        epgView = findViewById(R.id.epg);
        epgView.setLayoutManager(new LinearLayoutManager(this));
        DialogStyler.applyItemAnimator(epgView);
        new CatchUpLoadTask(this).execute(new String[0]);
    }

    /**
     * Brings the channel at position into view and shows its programmes.
     */
    public final void restoreSelection(int position) {
        // Out-of-range positions, and any position on an empty list, are ignored.
        if (position < 0 || position >= streams.size()) {
            return;
        }
        // The list scrolls first, so the chosen channel is on screen when its programmes load.
        recyclerView.scrollToPosition(position);
        loadEpgData(position);
    }

    /**
     * Shows the channel at index in the header and requests its programmes.
     */
    public final void loadEpgData(int index) {
        // The index must be valid, and the item must be a StreamItem with a non-null imageUrl,
        // because isEmpty is called on it.
        StreamItem channel = (StreamItem) streams.get(index);
        ((TextView) findViewById(R.id.tv_epg_two_name)).setText(channel.name);
        ImageLoader.getInstance().load(channel.imageUrl.isEmpty() ? "null" : channel.imageUrl)
                .into((ImageView) findViewById(R.id.iv_epg_two_logo), null);
        if (AppUtils.isNetworkAvailable(this)) {
            // Every call starts a new request; nothing cancels an earlier one.
            new DataSyncTask(this, new MultiTypeHolder(4, this), ApiClient.buildActionForm("get_simple_data_table",
                    "stream_id", channel.streamId, epgHelper.J(), epgHelper.F())).execute(new String[0]);
        } else {
            ToastUtils.show(this, getString(R.string.check_internet_conn), 0);
        }
    }

    /**
     * The programmes of the chosen channel; null shows that it has none.
     */
    public static void showPrograms(EPGTwoActivity activity, ArrayList programmes) {
        // Only null counts as none; a non-null empty list still shows epgView with an empty
        // section.
        boolean none = programmes == null;
        activity.findViewById(R.id.tv_epg_two_empty).setVisibility(none ? View.VISIBLE : View.GONE);
        activity.epgView.setVisibility(none ? View.GONE : View.VISIBLE);
        if (!none) {
            // All programmes go into one section named "listings", set as the only row.
            ListingSection section = new ListingSection("listings");
            section.listings = programmes;
            ArrayList rows = new ArrayList();
            rows.add(section);
            // A new EpgAdapter replaces the earlier one on each call.
            activity.epgView.setAdapter(new EpgAdapter(activity, activity.epgHelper.t(), rows));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes this screen and Home goes through AppUtils.goHome; other keys get the
        // default handling.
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
