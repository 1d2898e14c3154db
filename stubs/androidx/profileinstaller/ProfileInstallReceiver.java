// Stand-in for androidx.profileinstaller.ProfileInstallReceiver, part of an androidx internal: just
// the members the code names.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public Object setResultCode(int a0) {
        return null;
    }
}
