// Stand-in for callback.CatchUpHolder, part of media3 RTSP's session error listener: just the
// members the code names.
package callback;

public class CatchUpHolder {
    public Object onError(String a0, Object a1) {
        return null;
    }
}
