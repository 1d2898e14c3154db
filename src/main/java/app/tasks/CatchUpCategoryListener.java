/*
 * Routes two list events from CatchUpActivity: a position change asks the activity's pageLoader to
 * show an interstitial for that position, and a category click opens CatchUpLiveActivity for the
 * chosen entry.
 */
package app.tasks;

import android.content.Intent;

import app.adapters.CategoryClickListener;
import app.callbacks.PositionListener;
import app.models.Category;

import com.selrotra.br.activity.catchup.CatchUpActivity;
import com.selrotra.br.activity.catchup.CatchUpLiveActivity;

/**
 * Listener callbacks for CatchUpActivity.
 */
public final class CatchUpCategoryListener implements PositionListener, CategoryClickListener {

    public final CatchUpActivity activity;

    public CatchUpCategoryListener(CatchUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(int position) {
        activity.pageLoader.showInterstitial(position);
    }

    @Override
    public void onCategoryClick(int position) {
        Intent intent = new Intent(activity, CatchUpLiveActivity.class);
        // Both extras read the same index of activity.channels, so the entry there must be a
        // Category and position must be within the list's bounds.
        intent.putExtra("cat_id", ((Category) activity.channels.get(position)).id);
        intent.putExtra("cat_name", ((Category) activity.channels.get(position)).name);
        activity.startActivity(intent);
    }
}
