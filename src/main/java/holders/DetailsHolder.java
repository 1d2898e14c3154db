/*
 * Carries a screen plus either an item list or an intent. kind is not stored, so the constructor
 * used decides which field is set, and the other stays null.
 */
package holders;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import app.ui.listener.ConfirmCallback;

/**
 * What a list row click needs from its screen: kind 3 the movie details screen and its cast, kind
 * 5 the player-choice screen and its menu (ClickDispatcher 3 and 11 read activity and items);
 * kind 4 holds a screen to start once the parental PIN was right.
 */
public final class DetailsHolder implements ConfirmCallback {

    public final Object activity;
    public final List items;
    public final Intent intent;

    public DetailsHolder(Context activity, int kind, List items) {
        this.activity = activity;
        this.items = items;
        this.intent = null;
    }

    public DetailsHolder(Context activity, int kind, Intent intent) {
        this.activity = activity;
        this.items = null;
        this.intent = intent;
    }

    /**
     * Starts the held intent from the held context. The instance must have been built with the
     * Intent constructor.
     */
    @Override
    public void confirm() {
        ((Context) activity).startActivity(intent);
    }
}
