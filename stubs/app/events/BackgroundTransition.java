// AUTO-STUB Stand-in for app.events.BackgroundTransition.
package app.events;

import helpers.AdapterHelper;

public class BackgroundTransition {
    public AdapterHelper helper;

    public long wallTimeMillis;

    public long elapsedTimeMillis;
}
