// AUTO-STUB Stand-in for rtsp.MessageWriter.
package rtsp;

public class MessageWriter {
    public Object output;
}
