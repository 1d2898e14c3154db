// AUTO-STUB Stand-in for crypto.Crypter.
package crypto;

public class Crypter {
    public static String encryptString(String a0, Object a1) {
        return null;
    }

    public static String decryptString(String a0, Object a1) {
        return null;
    }
}
