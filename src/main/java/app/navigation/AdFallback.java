/*
 * One-method callback; position identifies the item the delayed action applies to.
 */
package app.navigation;

/** Goes on with the action an interstitial ad was shown before (or in place of). */
public interface AdFallback {

    void proceed(int position);
}
