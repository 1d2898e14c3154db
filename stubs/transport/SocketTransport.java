// AUTO-STUB Stand-in for transport.SocketTransport.
package transport;

public class SocketTransport {
    public Object onException(Object a0) {
        return null;
    }

    public Object readerTask;

    public Object executor;

    public static Object lock;

    public Object maxConcurrentStreams;

    public Object startPendingStreams() {
        return null;
    }
}
