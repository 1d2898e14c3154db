// Stand-in for AppMeasurementSdk.OnEventListener (play-services-measurement-api).
package app.events;

import android.os.Bundle;

public interface EventListener2 {
    /**
     * Reorders OnEventListener's onEvent(origin, name, params, timestamp) parameters.
     */
    void onEvent(long time, Bundle params, String origin, String name);
}
