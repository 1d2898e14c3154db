// Stand-in for a play-services-measurement internal (Firebase Analytics): one event (name, origin, time,
// params).
package app.events;

import android.os.Bundle;

public final class EventPayload {
    public final long timestamp;
    public final Bundle params;
    public final String name;
    public final String origin;

    public EventPayload(long timestamp, Bundle params, String name, String origin) {
        this.timestamp = timestamp;
        this.params = params;
        this.name = name;
        this.origin = origin;
    }
}
