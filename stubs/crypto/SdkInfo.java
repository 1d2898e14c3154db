// AUTO-STUB Stand-in for crypto.SdkInfo.
package crypto;

public class SdkInfo {
    public static int sdkInt;
}
