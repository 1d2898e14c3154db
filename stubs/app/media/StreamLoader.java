// Stand-in for app.media.StreamLoader, part of media3 HLS internals and small library helpers the
// app.media classes name: just the members the code names.
package app.media;

public class StreamLoader {
    public StreamLoaderCallbacks callbacks;

    public Object update() {
        return null;
    }

    public Object finished;
}
