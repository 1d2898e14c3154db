/*
 * Only onListLoaded acts, and onLoadStarted does nothing. It casts target to EPGOneActivity
 * whatever kind holds and hands the list to the static appendListings. A list that arrives after
 * the screen began finishing is dropped.
 */
package handlers;

import java.util.ArrayList;

import callback.ListCallback;

import com.selrotra.br.activity.epg.EPGOneActivity;

/**
 * Hears the programme guide DataSyncTask loads for the first EPG screen (kind 4, target the
 * screen) and appends the programmes to its guide. Not the ads/Gson helper app.support.CatchUpHolder.
 */
public final class CatchUpHolder implements ListCallback {
    public final int kind;
    public final Object target;

    public CatchUpHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onListLoaded(ArrayList list) {
        EPGOneActivity activity = (EPGOneActivity) target;
        if (!activity.isFinishing()) {
            EPGOneActivity.appendListings(activity, list);
        }
    }
}
