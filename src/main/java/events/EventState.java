/*
 * Holds the allow-set and bridge that EventRecorder reads per event.
 */
package events;

import java.util.HashSet;

public final class EventState {
    public HashSet allowedEvents;
    public relay.EventBridge bridge;
}
