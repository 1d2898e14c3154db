/*
 * Routes clicks in the category list. A tap opens an EPG screen for the category at that position,
 * and a long press hands the position to activity.apiClient.showInterstitial.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;

import com.selrotra.br.activity.CategoriesActivity;
import com.selrotra.br.activity.epg.EPGOneActivity;
import com.selrotra.br.activity.epg.EPGTwoActivity;

import app.adapters.OnItemLongClickListener;
import app.listeners.OnItemClickListener;
import app.models.Category;

/**
 * Handles category item taps, which open the EPG screen, and long presses.
 */
public final class CategoryClickHandler implements OnItemClickListener, OnItemLongClickListener {
    public final CategoriesActivity activity;

    public CategoryClickHandler(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent;
        // The is_theme_epg preference picks the screen. A value of 1 gives EPGOneActivity, while
        // 2, a missing key (default 2) or any other value gives EPGTwoActivity.
        if (((SharedPreferences) activity.prefs.preferences).getInt("is_theme_epg", 2) == 1) {
            intent = new Intent(activity, EPGOneActivity.class);
        } else if (((SharedPreferences) activity.prefs.preferences).getInt("is_theme_epg", 2) == 2) {
            intent = new Intent(activity, EPGTwoActivity.class);
        } else {
            intent = new Intent(activity, EPGTwoActivity.class);
        }
        // position indexes activity.categories directly, so it must match the list the adapter
        // shows. The category's id and name go to the EPG screen as cat_id and cat_name.
        intent.putExtra("cat_id", ((Category) activity.categories.get(position)).id);
        intent.putExtra("cat_name", ((Category) activity.categories.get(position)).name);
        activity.startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {
        activity.apiClient.showInterstitial(position);
    }
}
