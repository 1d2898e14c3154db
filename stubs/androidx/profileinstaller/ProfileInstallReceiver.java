// AUTO-STUB Stand-in for androidx.profileinstaller.ProfileInstallReceiver.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public static Object setResultCode(int a0) {
        return null;
    }
}
