// Stand-in for crypto.KeyStoreHelper, part of a keystore/crypto helper of a library: the Android key
// store and a file-based key store, handing on to java.security.KeyStore.
package crypto;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class KeyStoreHelper {
    public java.io.File storeFile;

    public char[] password;

    public KeyStoreHelper(Object context) {
        storeFile = new File(((Context) context).getFilesDir(), "keystore");
    }

    public KeyStore getLegacyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        if (storeFile.exists()) {
            try (FileInputStream in = new FileInputStream(storeFile)) {
                store.load(in, password);
            }
        } else {
            store.load(null, password);
        }
        return store;
    }

    public KeyStore getAndroidKeyStore() throws KeyStoreException, CertificateException, IOException, NoSuchAlgorithmException {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        return store;
    }
}
