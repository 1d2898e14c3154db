// Stand-in for crypto.KeyStoreHelper, part of a keystore/crypto helper of a library: just the
// members the code names.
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
