// Stand-in for buffer.OutputSink, part of gRPC-okhttp's buffers (grpc-okhttp): just the members the
// code names.
package buffer;

public class OutputSink {
    public Object write(long a0, Object a1) {
        return null;
    }

    public Object close() {
        return null;
    }
}
