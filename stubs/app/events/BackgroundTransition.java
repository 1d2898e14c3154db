// Stand-in for app.events.BackgroundTransition, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

import helpers.AdapterHelper;

public class BackgroundTransition {
    public AdapterHelper helper;

    public long wallTimeMillis;

    public long elapsedTimeMillis;
}
