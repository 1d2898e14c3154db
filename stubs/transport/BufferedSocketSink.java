// Stand-in for transport.BufferedSocketSink, part of gRPC-okhttp's transport internals
// (grpc-okhttp): just the members the code names.
package transport;

import java.net.Socket;

import buffer.DataBuffer;

import buffer.OutputSink;

public class BufferedSocketSink {
    public SocketTransport transport;
    public OutputSink sink;

    public DataBuffer buffer;

    public Socket socket;
}
