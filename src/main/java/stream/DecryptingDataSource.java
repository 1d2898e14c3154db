/*
 * Implements a media3 DataSource over a local encrypted file and acts as its own factory, so
 * createDataSource hands back the same instance and only one open stream exists at a time. open
 * positions the cipher and the file at the requested byte, read returns decrypted bytes up to the
 * requested length, and close releases the stream. Each step reports to the listener given at
 * construction, and addTransferListener ignores listeners that media3 adds.
 */
package stream;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads a downloaded file that DownloadService wrote encrypted with AES/CTR: the file is decrypted
 * as media3 reads it. The uri is a bare file path (or file://). In CTR mode the data at any byte
 * position is reached by advancing the IV counter by position / 16 blocks.
 */
public final class DecryptingDataSource implements DataSource.Factory, DataSource {
    public final Cipher cipher;
    public final SecretKeySpec secretKey;
    public final IvParameterSpec iv;
    public final TransferListener listener;
    public DataSpec dataSpec;
    public InputStream inputStream;
    public long bytesRemaining;

    public DecryptingDataSource(Cipher cipher, SecretKeySpec secretKey, IvParameterSpec iv, TransferListener listener) {
        this.cipher = cipher;
        this.secretKey = secretKey;
        this.iv = iv;
        this.listener = listener;
    }

    @Override
    public DataSource createDataSource() {
        return this;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        listener.onTransferInitializing(this, dataSpec, false);
        File file = new File(dataSpec.uri.getPath());
        long position = dataSpec.position;
        // The IV is cloned, so the shared iv field stays unchanged across opens.
        byte[] counter = iv.getIV().clone();
        long blocks = position / 16;
        // Adds the block count to the counter as a big-endian number, carrying from the last byte
        // upward. For example, position 4096 gives 256 blocks: the last byte is unchanged and the
        // byte before it gains 1.
        for (int i = counter.length - 1; i >= 0 && blocks != 0; i--) {
            long sum = (counter[i] & 0xff) + (blocks & 0xff);
            counter[i] = (byte) sum;
            blocks = (blocks >>> 8) + (sum >>> 8);
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(counter));
        } catch (Exception e) {
            throw new IOException(e);
        }
        FileInputStream in = new FileInputStream(file);
        // Skips to the start of the 16-byte block that holds the position, because decryption with
        // the adjusted counter must begin on that block boundary.
        in.skip(position - position % 16);
        inputStream = new CipherInputStream(in, cipher);
        // Then discards the position % 16 leading decrypted bytes one at a time. For example,
        // position 4100 skips 4096 file bytes and then 4 decrypted bytes.
        for (long skip = position % 16; skip > 0; skip--) {
            inputStream.read();
        }
        // With an unset length, the rest of the file from position is served, e.g. a 10000-byte
        // file opened at 4100 reports 5900.
        bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : file.length() - position;
        listener.onTransferStart(this, dataSpec, false);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return C.RESULT_END_OF_INPUT;
        }
        // Never requests more than bytesRemaining, so a bounded DataSpec ends exactly at its
        // length; the int cast cannot overflow because the minimum is at most length.
        int count = inputStream.read(buffer, offset, (int) Math.min(length, bytesRemaining));
        if (count == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        bytesRemaining -= count;
        listener.onBytesTransferred(this, dataSpec, false, count);
        return count;
    }

    @Override
    public Uri getUri() {
        // Null before the first open.
        return dataSpec == null ? null : dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        // Transfer end is reported only when a stream was open, so a second close does nothing.
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
            listener.onTransferEnd(this, dataSpec, false);
        }
    }
}
