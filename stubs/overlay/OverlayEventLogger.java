// AUTO-STUB Stand-in for overlay.OverlayEventLogger.
package overlay;

public class OverlayEventLogger {
    public Object lastMessage;

    public Object logEvent(String a0, Object a1) {
        return null;
    }

    public Object lastParams;

    public Object overlayOpen;
}
