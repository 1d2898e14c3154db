// Stand-in for a play-services-measurement internal (Firebase Analytics): the per-app remote config store.
package app.events;

import com.google.android.gms.internal.measurement.O0_2;

public class MetadataStore {

    public O0_2 getAppMetadata(String appId) {
        return null;
    }

    public String getAppSubdomain(String appId) {
        return null;
    }
}
