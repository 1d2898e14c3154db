// AUTO-STUB Stand-in for chunks.ChunkSourceFactoryImpl.
package chunks;

public class ChunkSourceFactoryImpl {
    public ChunkSourceFactoryImpl(Object a0, Object a1) {
    }
}
