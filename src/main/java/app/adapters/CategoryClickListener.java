/*
 * Adapts AdFallback so that, once the ad step finishes, proceed hands the position straight to
 * onCategoryClick.
 */
package app.adapters;

import app.navigation.AdFallback;

/**
 * Opens the category at a position; it is the step after the interstitial.
 */
public interface CategoryClickListener extends AdFallback {
    void onCategoryClick(int position);

    @Override
    default void proceed(int position) {
        onCategoryClick(position);
    }
}
