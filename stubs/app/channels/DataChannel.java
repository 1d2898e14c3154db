// Stand-in for a library's data channel (library unknown).
package app.channels;

public class DataChannel {
}
