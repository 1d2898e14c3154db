// Stand-in for the type of StreamLoader.callbacks: part of media3 HLS internals and small library
// helpers the app.media classes name; just the members the code names.
package app.media;

public class StreamLoaderCallbacks {
    public Object target;
}
