// Stand-in for a play-services-measurement internal (Firebase Analytics): counts campaign events.
package app.events;

import android.os.Bundle;

public class QuotaTracker {

    public void record(String origin, Bundle params) {
    }
}
