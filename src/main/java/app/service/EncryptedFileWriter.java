/*
 * Streams a source's bytes through an AES/CTR cipher into a file at the given path, 8192 bytes at
 * a time, checking the service's stop flag before each write. Once the copy completes, both
 * streams are closed and a DataSyncTask records the item under the file name without its
 * extension. A stop, or a read or write error, throws, so no record task starts.
 */
package app.service;

import com.selrotra.br.activity.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.iptv.DataSyncTask;
import app.models.DownloadItem;
import database.AccountDatabase;
import helpers.AdapterHelper;

/**
 * DownloadService's fileWriter: writes a download encrypted with the key, IV and mode
 * PlayerDownloadActivity decrypts with (AES/CTR/NoPadding), then records it (DataSyncTask kind 5:
 * poster and the download_movie row, temp name = file name without its extension). A stop from the
 * service deletes the partial file and records nothing.
 */
public final class EncryptedFileWriter {
    public final DownloadService service;

    public EncryptedFileWriter(DownloadService service) {
        this.service = service;
    }

    public void write(String path, fa.s_2 source, DownloadItem item) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"), new IvParameterSpec("nstencryptiv1234".getBytes()));
        File file = new File(path);
        InputStream in = source.F();
        OutputStream out = new CipherOutputStream(new FileOutputStream(file), cipher);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                // Checked before each chunk is written, so a stop takes effect within one read; a
                // null flag counts as not stopped.
                if (Boolean.TRUE.equals(service.isStopped)) {
                    // The stream is closed before the delete so the file handle is released first.
                    out.close();
                    file.delete();
                    throw new IOException("download stopped");
                }
                out.write(buffer, 0, count);
            }
        } finally {
            out.close();
            in.close();
        }
        String name = file.getName();
        // For example, "movie.mp4" gives "movie"; a name with no dot makes substring throw.
        new DataSyncTask(new AdapterHelper(new AccountDatabase(service), service), item, name.substring(0, name.lastIndexOf('.'))).execute(new String[0]);
    }
}
