/*
 * Filters incoming events by name against the allow-set in a shared EventState, translates each
 * accepted name with EventNames.mapName, and publishes the chosen name through the sink of the
 * state's bridge.
 */
package events;

import app.events.EventNames;
import app.events.EventListener2;

import messaging.EventSink;

import android.os.BaseBundle;
import android.os.Bundle;

public final class EventRecorder implements EventListener2 {

    public final EventState state;

    public EventRecorder(EventState state) {
        this.state = state;
    }

    @Override
    public final void onEvent(long time, Bundle params, String src, String name) {

        EventState s = state;

        // Names outside the set return here, before any mapping or publishing.
        if (!s.allowedEvents.contains(name)) {
            return;
        }

        // The Bundle only carries the name to publish, under the events key, to the publish call.
        BaseBundle method = new Bundle();

        String clean = EventNames.mapName(
                name,
                EventNames.sourceNames,
                EventNames.targetNames
        );

        // Fall back to the original name when no mapping exists.
        method.putString(
                "events",
                clean != null ? clean : name
        );

        ((EventSink) s.bridge.sink).publish(
                method.getString("events")
        );
    }
}
