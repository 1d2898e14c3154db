// Stand-in for a synthetic constructor marker of media3-session.
package app.tags;

public final class ConstructorTag {
}
