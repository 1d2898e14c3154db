// Stand-in for a media3 audio buffer chunk (media3).
package buffers;

public class ChunkData {
}
