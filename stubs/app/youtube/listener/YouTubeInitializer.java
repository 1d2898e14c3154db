// Stand-in for android-youtube-player's AbstractYouTubePlayerListener (invented name in the
// decompiled code); onYouTubeReady is onReady.
package app.youtube.listener;

import app.youtube.player.MediaController;

public abstract class YouTubeInitializer {

    public abstract void onYouTubeReady(MediaController youTubePlayer);
}
