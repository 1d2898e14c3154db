/*
 * Makes a play listener usable as an AdFallback; proceed passes the position straight to onPlay.
 */
package app.listeners;

import app.navigation.AdFallback;

/**
 * Plays the item at a position; it is the step after the interstitial.
 */
public interface OnPlayListener extends AdFallback {
    void onPlay(int position);

    @Override
    default void proceed(int position) {
        onPlay(position);
    }
}
