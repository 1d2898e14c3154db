/*
 * Serves as a tile menu: each of ten tiles opens another screen through one shared click handler.
 * Movies and series open only when the stored preference "date_movies" or "date_series" holds a
 * non-empty string. Otherwise the tap just constructs a `LoadingHelper` and stays here. `onResume`
 * sets the shared `AppUtils.isAppVisible` flag to true.
 */
package com.selrotra.br.activity.ui;

import base.BaseActivity;

import app.helpers.LoadingHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.selrotra.br.R;
import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.LiveTvActivity;
import com.selrotra.br.activity.MovieActivity;
import com.selrotra.br.activity.MultipleScreenActivity;
import com.selrotra.br.activity.NotificationsActivity;
import com.selrotra.br.activity.ProfileActivity;
import com.selrotra.br.activity.RadioActivity;
import com.selrotra.br.activity.SeriesActivity;
import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.setting.SettingActivity;

import utils.AppUtils;

public class VUIActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_vui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every tile is routed through onClick.
        int[] tiles = {R.id.notifications, R.id.live_tv, R.id.catchup, R.id.movies, R.id.series, R.id.profile,
                R.id.categories, R.id.multiscreen, R.id.radio, R.id.settings};
        // The ids in this array must match the cases in `onClick`; a tile left out of the array
        // gets no listener.
        for (int tile : tiles) {
            findViewById(tile).setOnClickListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Writes a static flag shared across the app, so every resume of this screen marks the app
        // as visible.
        if (!AppUtils.isAppVisible) {
            AppUtils.isAppVisible = true;

        }

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        SharedPreferences sharedPref;
        switch (v.getId()) {
            case R.id.notifications:
                intent = new Intent(this, NotificationsActivity.class);
                startActivity(intent);
                break;
            case R.id.live_tv:
                intent = new Intent(this, LiveTvActivity.class);
                startActivity(intent);
                break;
            case R.id.catchup:
                intent = new Intent(this, CatchUpActivity.class);
                startActivity(intent);
                break;
            case R.id.movies:
                // The helper is created before the check, so it is constructed even when the movie
                // screen does not open.
                new LoadingHelper(this);
                sharedPref = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // A missing key returns the default "", so movies open only after a non-empty
                // value has been stored.
                if (!(sharedPref.getString("date_movies", "").isEmpty())) {
                    intent = new Intent(this, MovieActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.series:
                new LoadingHelper(this);
                sharedPref = getSharedPreferences("streambox_sph", Context.MODE_PRIVATE);
                editor = sharedPref.edit();
                // Same rule as movies: an empty or missing "date_series" value leaves the tap
                // without navigation.
                if (!(sharedPref.getString("date_series", "").isEmpty())) {
                    intent = new Intent(this, SeriesActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.profile:
                intent = new Intent(this, ProfileActivity.class);
                startActivity(intent);
                break;
            case R.id.categories:
                intent = new Intent(this, CategoriesActivity.class);
                startActivity(intent);
                break;
            case R.id.multiscreen:
                intent = new Intent(this, MultipleScreenActivity.class);
                startActivity(intent);
                break;
            case R.id.radio:
                intent = new Intent(this, RadioActivity.class);
                startActivity(intent);
                break;
            case R.id.settings:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                break;
        }
    }

}
