// AUTO-STUB Stand-in for control.RtspMessageHandler.
package control;

public class RtspMessageHandler {
    public Object session;

    public Object onPauseResponse() {
        return null;
    }

    public Object onDescribeResponse(Object a0) {
        return null;
    }
}
