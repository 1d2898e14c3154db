// AUTO-STUB Stand-in for the type of StreamLoader.callbacks.
package app.media;

public class StreamLoaderCallbacks {
    public Object target;
}
