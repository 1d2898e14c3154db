// Stand-in for the static that Firebase's analytics-connector reads beside its allowed-event list
// (firebase-analytics-connector).
package events;

import config.DefaultLoadControlProfile;

public final class EventConfig {
    public static DefaultLoadControlProfile profile;
}
