// Stand-in for a play-services-measurement internal (Firebase Analytics): the screen-view tracker.
package app.events;

import android.os.Bundle;

import core.MeasurementComponent;

public class ScreenTracker extends MeasurementComponent {

    public ScreenTracker(AppContext context) {
        super(context);
    }

    public void trackScreenView(ScreenInfo previous, ScreenInfo current, long timestamp, boolean fromAuto, Bundle params) {
    }
}
