// Stand-in for media3-session's MediaSession.ControllerInfo.
package app.playback;

public class ControllerRecord {
}
