// Stand-in for crypto.SdkInfo, part of a keystore/crypto helper of a library: just the members the
// code names.
package crypto;

public class SdkInfo {
    public static int sdkInt;
}
