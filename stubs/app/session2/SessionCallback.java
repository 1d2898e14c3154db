// Stand-in for the ICustomTabsCallback.Stub that androidx.browser's CustomTabsClient.newSession builds
// around the ads' CustomTabsCallback.
package app.session2;

import com.google.android.gms.internal.ads.r7_2;

public final class SessionCallback {
    public final r7_2 target;

    public SessionCallback(r7_2 target) {
        this.target = target;
    }
}
