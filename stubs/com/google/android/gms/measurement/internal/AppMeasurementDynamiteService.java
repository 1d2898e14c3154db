// Stand-in for com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
// (play-services-measurement-sdk); B is its runtime context.
package com.google.android.gms.measurement.internal;

import app.events.AppContext;

public class AppMeasurementDynamiteService {
    public AppContext B;
}
