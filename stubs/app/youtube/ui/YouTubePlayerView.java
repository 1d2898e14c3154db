// Stand-in for android-youtube-player's YouTubePlayerView: there is no YouTube page here, so the
// player it makes is ready as soon as the view has run its pending work.
package app.youtube.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.youtube.core.PlaybackController;
import app.youtube.listener.YouTubeInitializer;

public class YouTubePlayerView extends FrameLayout {
    public PlaybackController player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(final YouTubeInitializer listener) {
        player = new PlaybackController(this);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onYouTubeReady(player);
            }
        });
    }
}
