// Stand-in for buffer.OutputSink, part of gRPC-okhttp's buffers (grpc-okhttp): just the members the
// code names.
package buffer;

import java.io.IOException;

public class OutputSink {
    public Object write(long a0, Object a1) throws IOException {
        return null;
    }

    public Object close() throws IOException {
        return null;
    }
}
