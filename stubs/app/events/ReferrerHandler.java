// Stand-in for a play-services-measurement internal (Firebase Analytics): parses campaign data.
package app.events;

import android.net.Uri;
import android.os.Bundle;

import core.MeasurementComponent;

public class ReferrerHandler extends MeasurementComponent {

    public ReferrerHandler(AppContext context) {
        super(context);
    }

    public Bundle parseCampaign(Uri uri, boolean extendedParams) {
        return null;
    }
}
