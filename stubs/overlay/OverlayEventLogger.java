// Stand-in for overlay.OverlayEventLogger, part of the Google Mobile Ads SDK's overlay logger: just
// the members the code names.
package overlay;

public class OverlayEventLogger {
    public Object lastMessage;

    public Object logEvent(String a0, Object a1) {
        return null;
    }

    public Object lastParams;

    public Object overlayOpen;
}
