// Stand-in for app.events.ConfigSource, part of the measurement SDK's internals
// (play-services-measurement): just the members the code names.
package app.events;

public class ConfigSource {
}
