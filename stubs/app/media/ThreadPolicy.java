// AUTO-STUB Stand-in for app.media.ThreadPolicy.
package app.media;

public class ThreadPolicy {
}
