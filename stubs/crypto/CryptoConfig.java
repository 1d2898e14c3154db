// AUTO-STUB Stand-in for crypto.CryptoConfig.
package crypto;

public class CryptoConfig {
    public static int version;
}
