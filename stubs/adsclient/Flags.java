// Stand-in for the Google Ads SDK's flag reader (play-services-ads): every flag keeps its default.
package adsclient;

import com.google.android.gms.internal.ads.e7_2;

public final class Flags {

    public Object get(e7_2 flag) {
        return flag.defaultValue;
    }

    public Object read(e7_2 flag) {
        return get(flag);
    }
}
