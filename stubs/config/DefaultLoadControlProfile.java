// Stand-in for the type of events.EventConfig.profile (firebase-analytics-connector).
package config;

public final class DefaultLoadControlProfile {
}
