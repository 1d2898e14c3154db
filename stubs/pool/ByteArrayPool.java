// Stand-in for Glide's ArrayPool (glide).
package pool;

public interface ByteArrayPool {
}
