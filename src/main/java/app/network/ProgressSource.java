/*
 * Wraps a stream and counts the bytes as the caller reads through it, sending each step to a
 * TransferProgressTracker. Both read overloads funnel into report, which keeps the running total
 * in bytesRead.
 */
package app.network;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.handlers.TransferProgressTracker;

/**
 * The body of a download as it is read: every read reports the bytes so far, the total and the
 * fraction done to the tracker.
 */
public final class ProgressSource extends FilterInputStream {
    public final TransferProgressTracker tracker;
    public final long totalBytes;
    public long bytesRead;

    public ProgressSource(InputStream in, TransferProgressTracker tracker, long totalBytes) {
        super(in);
        this.tracker = tracker;
        this.totalBytes = totalBytes;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        // A single-byte read counts as 1, and end of stream as -1, which report ignores.
        report(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        report(count);
        return count;
    }

    private void report(int count) {
        // Counts of 0 or -1 are not reported, so reaching the end of the stream sends no repeated
        // update.
        if (count > 0) {
            bytesRead += count;
            // A zero or unknown total gives a fraction of 0 instead of dividing by zero; for
            // example, 512 of 2048 bytes gives 0.25.
            tracker.reportProgress(bytesRead, totalBytes, totalBytes > 0 ? (float) bytesRead / totalBytes : 0f);
        }
    }
}
