// AUTO-STUB Stand-in for app.events.ConfigSource.
package app.events;

public class ConfigSource {
}
