// Stand-in for crypto.SdkInfo, part of a keystore/crypto helper of a library: just the members the
// code names; sdkInt is the device's SDK level (Build.VERSION.SDK_INT).
package crypto;

public class SdkInfo {
    public static int sdkInt = android.os.Build.VERSION.SDK_INT;
}
