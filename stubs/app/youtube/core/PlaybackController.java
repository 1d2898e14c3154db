// Stand-in for android-youtube-player's WebViewYouTubePlayer (invented name in the decompiled code):
// there is no YouTube page here, so each command is only kept (the video and the last command sent).
package app.youtube.core;

import java.util.ArrayList;
import java.util.List;

import app.youtube.player.MediaController;

public class PlaybackController implements MediaController {
    public final List<Object> listeners = new ArrayList<>();
    public final Object session;
    public String videoId;
    public String lastCommand;

    public PlaybackController(Object session) {
        this.session = session;
    }

    @Override
    public void loadVideo(String videoId, float startSeconds) {
        // startSeconds is dropped, though the real player would start the video from that time.
        this.videoId = videoId;
        sendCommand(session, "loadVideo");
    }

    @Override
    public void cueVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
        sendCommand(session, "cueVideo");
    }

    public void sendCommand(Object session, String command) {
        lastCommand = command;
    }
}
