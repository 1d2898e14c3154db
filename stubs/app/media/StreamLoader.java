// AUTO-STUB Stand-in for app.media.StreamLoader.
package app.media;

public class StreamLoader {
    public StreamLoaderCallbacks callbacks;

    public Object update() {
        return null;
    }

    public Object finished;
}
