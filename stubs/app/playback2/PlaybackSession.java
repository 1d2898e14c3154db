// Stand-in for media3's ExoPlayerImpl (invented name in the decompiled code): a Player over the real
// ExoPlayer that the builder makes.
package app.playback2;

import android.os.Looper;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Format;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.MediaSource;

import playback.PlaybackConfig;

public class PlaybackSession extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;
    /** The audio format being played, null while no audio renderer is enabled. */
    public Format audioFormat;

    /**
     * wrappingPlayer is ignored, unlike ExoPlayerImpl, which reports it to listeners as the player
     * in its own place.
     */
    public PlaybackSession(PlaybackConfig builder, Player wrappingPlayer) {
        this(builder.build());
    }

    private PlaybackSession(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
        exoPlayer.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onAudioInputFormatChanged(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
                audioFormat = format;
            }

            @Override
            public void onAudioDisabled(EventTime eventTime, androidx.media3.exoplayer.DecoderCounters counters) {
                audioFormat = null;
            }
        });
    }

    public void setMediaSource(MediaSource mediaSource) {
        exoPlayer.setMediaSource(mediaSource);
    }

    public int getAudioSessionId() {
        return exoPlayer.getAudioSessionId();
    }

    public Format getVideoFormat() {
        return exoPlayer.getVideoFormat();
    }

    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
        exoPlayer.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
    }

    /** ExoPlayer's application-thread check. */
    public void verifyThread() {
        if (Looper.myLooper() != exoPlayer.getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    // What the inlined ExoPlayerImpl listener (app.media.DispatchTask) records and reports.
    public core.VideoSize videoSize;
    public media.TrackFormat videoFormat;
    public analytics.AnalyticsCollector analytics;
    public final Listeners listeners = new Listeners();

    /** ExoPlayerImpl's ListenerSet. */
    public static class Listeners {

        /**
         * Drops every event, unlike media3's ListenerSet, which queues it and hands it to each
         * registered listener.
         */
        public void sendEvent(int eventFlag, Object event) {
        }
    }
}
