// Stand-in for android-youtube-player's YouTubePlayerUtils (invented name in the decompiled code):
// loadOrCueVideo plays the video when the host may play, else only cues it.
package app.youtube.util;

import app.youtube.core.PlaybackController;

public final class YouTubeUtils {

    public static void loadOrCue(PlaybackController player, boolean canPlay, String videoId, float startSeconds) {
        if (canPlay) {
            player.loadVideo(videoId, startSeconds);
        } else {
            player.cueVideo(videoId, startSeconds);
        }
    }
}
