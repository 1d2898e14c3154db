// Stand-in for a play-services-ads internal class (shrunk name: Hl): one adapter-status entry of the Ad Inspector.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class Hl {

    public Hl(String adapterClassName, String description, String value, int initialized, String latency, int state, boolean ready) {
    }

    public JSONObject a() {
        return new JSONObject();
    }
}
