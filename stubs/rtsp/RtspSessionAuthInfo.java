// AUTO-STUB Stand-in for the type of RtspSession.authInfo.
package rtsp;

public class RtspSessionAuthInfo {
    public Object scheme;
}
