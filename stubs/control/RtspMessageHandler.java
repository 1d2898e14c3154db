// Stand-in for control.RtspMessageHandler, part of media3 RTSP's RtspClient.MessageListener (not
// served): just the members the code names.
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
