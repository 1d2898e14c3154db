// Stand-in for crypto.Crypter, part of a keystore/crypto helper of a library: just the members the
// code names.
package crypto;

public class Crypter {
    public String encryptString(String a0, Object a1) {
        return null;
    }

    public String decryptString(String a0, Object a1) {
        return null;
    }
}
