// AUTO-STUB Stand-in for transport.BufferedSocketSink.
package transport;

import java.net.Socket;

import buffer.DataBuffer;

import buffer.OutputSink;

public class BufferedSocketSink {
    public OutputSink sink;

    public DataBuffer buffer;

    public Socket socket;
}
