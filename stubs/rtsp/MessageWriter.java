// Stand-in for rtsp.MessageWriter, part of media3 RTSP's internals (media3-exoplayer-rtsp is not
// served): just the members the code names.
package rtsp;

public class MessageWriter {
    public Object output;
}
