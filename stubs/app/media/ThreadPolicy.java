// Stand-in for app.media.ThreadPolicy, part of media3 HLS internals and small library helpers the
// app.media classes name: just the members the code names.
package app.media;

public class ThreadPolicy {
}
