// Stand-in for crypto.CryptoConfig, part of a keystore/crypto helper of a library: just the members
// the code names.
package crypto;

public class CryptoConfig {
    public static int version;
}
