// Stand-in for a play-services-ads internal class (shrunk name: yc): a loaded rewarded ad; loads never fill, so none exists.
package com.google.android.gms.internal.ads;

import android.app.Activity;

public class yc {
    public final Content c = new Content();

    public void b(Activity activity, Object rewardListener) {
    }

    /** The ad's content callback holder. */
    public static final class Content {
        public Object B;
    }
}
