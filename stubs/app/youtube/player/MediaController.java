// Stand-in for android-youtube-player's YouTubePlayer interface (invented name in the decompiled code).
package app.youtube.player;

public interface MediaController {

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);
}
