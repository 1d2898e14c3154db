// Stands in for the Continuation the homes pass to OneSignal's permission request; the homes do
// nothing with the answer.
package permission;

public class PermissionCallback {
    public void onResult(boolean granted) {
    }
}
