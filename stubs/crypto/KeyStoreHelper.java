// AUTO-STUB Stand-in for crypto.KeyStoreHelper.
package crypto;

import java.security.KeyStore;

public class KeyStoreHelper {
    public KeyStoreHelper(Object a0) {
    }

    public KeyStore getLegacyStore() {
        return null;
    }

    public KeyStore getAndroidKeyStore() {
        return null;
    }

    public java.io.File storeFile;

    public char[] password;
}
