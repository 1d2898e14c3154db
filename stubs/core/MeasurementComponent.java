// Stand-in for a play-services-measurement internal (Firebase Analytics): the base of client-side
// components, which reach the shared logger, event builder and preferences through the context.
package core;

import app.events.AppContext;
import app.events.EventMeasurement;
import app.events.Logger;
import app.events.PreferenceHolder;

public abstract class MeasurementComponent {
    public final AppContext context;

    public MeasurementComponent(AppContext context) {
        this.context = context;
    }

    public Logger getLogger() {
        return context.logger;
    }

    public Logger logger() {
        return context.logger;
    }

    public EventMeasurement getEventBuilder() {
        return context.eventBuilder;
    }

    public PreferenceHolder preferences() {
        return context.preferences;
    }
}
