// Stand-in for the type of RtspSession.authInfo: part of media3 RTSP's internals
// (media3-exoplayer-rtsp is not served); just the members the code names.
package rtsp;

public class RtspSessionAuthInfo {
    public Object scheme;
}
