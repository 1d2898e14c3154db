/*
 * Lets an item screen act as the ad fallback: proceed forwards the position unchanged to
 * onItemClick.
 */
package app.callbacks;

import app.navigation.AdFallback;

/**
 * Opens the item at a position; it is the step after the interstitial.
 */
public interface ItemClickCallback extends AdFallback {
    void onItemClick(int position);

    @Override
    default void proceed(int position) {
        onItemClick(position);
    }
}
