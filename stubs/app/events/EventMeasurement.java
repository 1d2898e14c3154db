// Stand-in for a play-services-measurement internal (Firebase Analytics): the event builder and checks.
package app.events;

import android.os.Bundle;

import java.util.List;

public class EventMeasurement {

    public static boolean isSgtmFeatureEnabled(String appId) {
        return false;
    }

    public Bundle buildScreenBundle(String name, Bundle params, List filter, boolean includeAll) {
        return null;
    }

    public void mergeEventParams(Bundle params, Bundle defaults) {
    }

    public void enqueueEvent(EventPayload event, int limit) {
    }

    public boolean isPreviewEnabled(String appId, String previewHeader) {
        return false;
    }
}
