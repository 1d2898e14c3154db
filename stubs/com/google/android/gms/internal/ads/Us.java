// Stand-in for a play-services-ads internal class (shrunk name: Us): the paid-event store.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Us {
    public final Store f = new Store();

    public static Us g(Context context) {
        return new Us();
    }

    public void h() {
    }

    /** Its key store. */
    public static class Store {

        public void e(String key) {
        }
    }
}
