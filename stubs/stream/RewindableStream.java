// Stand-in for Glide's RecyclableBufferedInputStream (glide): a stream that can mark and reset.
package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.ByteArrayPool;

public class RewindableStream extends BufferedInputStream {

    public RewindableStream(InputStream in, ByteArrayPool pool) {
        // The pool is ignored here; Glide's stream takes its buffer from it.
        super(in);
    }
}
