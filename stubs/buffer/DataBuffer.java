// AUTO-STUB Stand-in for buffer.DataBuffer.
package buffer;

public class DataBuffer {
    public Object size;
}
