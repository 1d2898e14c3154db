/*
 * Implementers write only onItemDetails; the default proceed inherited from AdFallback forwards
 * the same position to it, so a caller using proceed opens the details.
 */
package callbacks;

import app.navigation.AdFallback;

/**
 * Opens the details of the item at a position; it is the step after the interstitial.
 */
public interface OnItemDetailsListener extends AdFallback {
    void onItemDetails(int position);

    @Override
    default void proceed(int position) {
        onItemDetails(position);
    }
}
