// Stand-in for buffer.DataBuffer, part of gRPC-okhttp's buffers (grpc-okhttp): just the members the
// code names.
package buffer;

public class DataBuffer {
    public long size;
}
