// Stand-in for a play-services-measurement internal (Firebase Analytics): an event ready to store.
package app.events;

import android.os.Bundle;

public final class EventEnvelope {
    public final String name;
    public final String appId;
    public final String origin;
    public final long timestamp;
    public final long previousTimestamp;
    public final Bundle params;

    /**
     * Ignores context and stores params as given; the SDK filters them.
     */
    public EventEnvelope(AppContext context, String name, String appId, String origin, long timestamp, long previousTimestamp, Bundle params) {
        this.name = name;
        this.appId = appId;
        this.origin = origin;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params;
    }
}
