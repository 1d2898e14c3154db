// Stand-in for chunks.ChunkSourceFactoryImpl, part of media3's chunk source internals: just the
// members the code names.
package chunks;

public class ChunkSourceFactoryImpl {
    public ChunkSourceFactoryImpl(Object a0, Object a1) {
    }
}
