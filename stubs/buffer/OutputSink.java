// AUTO-STUB Stand-in for buffer.OutputSink.
package buffer;

public class OutputSink {
    public Object write(long a0, Object a1) {
        return null;
    }

    public Object close() {
        return null;
    }
}
