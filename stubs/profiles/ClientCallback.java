// Stand-in for androidx.profileinstaller's DiagnosticsCallback (profileinstaller).
package profiles;

public interface ClientCallback {

    void onResultCode(int code, Object data);
}
