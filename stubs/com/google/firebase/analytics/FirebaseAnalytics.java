// Stand-in for Firebase Analytics: nothing is collected or sent.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The flag is ignored here, while in Firebase Analytics this call turns collection on or off.
     */
    public void setAnalyticsCollectionEnabled(boolean enabled) {
    }
}
