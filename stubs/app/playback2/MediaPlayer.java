// Stand-in for media3's SimpleExoPlayer (invented name in the decompiled code): a Player over the
// PlaybackSession (the real ExoPlayer) in session. The players call several media3 methods under
// other names; each is noted where it is declared.
package app.playback2;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.source.MediaSource;

import control.PlayerControls;
import media.AudioAttributesConfig;
import playback.PlaybackConfig;

public class MediaPlayer extends ForwardingPlayer implements Y_2, PlayerControls {
    public final PlaybackSession session;

    public MediaPlayer(PlaybackConfig builder) {
        this(new PlaybackSession(builder, null));
    }

    private MediaPlayer(PlaybackSession session) {
        super(session);
        this.session = session;
    }

    public void setMediaSource(MediaSource mediaSource) {
        session.setMediaSource(mediaSource);
    }

    public void setAudioAttributes(AudioAttributesConfig audioAttributes, boolean handleAudioFocus) {
        setAudioAttributes(audioAttributes.toAudioAttributes(), handleAudioFocus);
    }

    public int getAudioSessionId() {
        return session.getAudioSessionId();
    }

    public Format getVideoFormat() {
        return session.getVideoFormat();
    }

    /** getVideoFormat(). */
    public Format o1() {
        return getVideoFormat();
    }

    public void setHandleAudioBecomingNoisy(boolean handleAudioBecomingNoisy) {
        session.setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
    }

    /** setHandleAudioBecomingNoisy(boolean). */
    public void setWakeMode(boolean handleAudioBecomingNoisy) {
        // ExoPlayer's setWakeMode takes a wake-mode int and manages wake locks; this boolean form
        // changes only becoming-noisy handling.
        setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
    }

    /** setHandleAudioBecomingNoisy(boolean). */
    public void setHandleAudioFocus(boolean handleAudioBecomingNoisy) {
        // ExoPlayer takes the audio-focus flag through setAudioAttributes; this changes only
        // becoming-noisy handling instead.
        setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
    }

    /** setHandleAudioBecomingNoisy(boolean). */
    public void setPlayOnPrepare(boolean handleAudioBecomingNoisy) {
        setHandleAudioBecomingNoisy(handleAudioBecomingNoisy);
    }

    /** setVideoScalingMode with its argument lost in the decompiled code; the current mode stays. */
    public void updateVideoSize() {
    }

    /** updateVideoSize(). */
    public void s1() {
        updateVideoSize();
    }

    /** getPlaybackState() with the result unused. */
    public void updatePlaybackState() {
        getPlaybackState();
    }

    /** getPlaybackState() with the result unused. */
    public void refreshPlaybackState() {
        getPlaybackState();
    }

    /** getPlaybackState() with the result unused. */
    public void applyPlayState() {
        getPlaybackState();
    }

    /** Nothing to do: the player is ready once built. */
    public void initialize() {
    }

    public void verifyThread() {
        session.verifyThread();
    }

    @Override
    public boolean q() {
        return getPlayWhenReady();
    }

    /** setPlayWhenReady(boolean). */
    public void f0(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** release(). */
    public void p1() {
        release();
    }

    /** release(); the single-URL player calls it after release(). */
    public void releaseSession() {
        release();
    }

    /** isPlaying(). */
    public boolean isPlaybackActive() {
        return isPlaying();
    }

    /** isPlaying(). */
    public boolean isPlayingNow() {
        return isPlaying();
    }

    @Override
    public boolean hasNextItem() {
        return hasNextMediaItem();
    }

    @Override
    public boolean hasPreviousItem() {
        return hasPreviousMediaItem();
    }

    /** hasNextMediaItem(). */
    public boolean hasNext() {
        return hasNextMediaItem();
    }

    /** hasPreviousMediaItem(). */
    public boolean hasPrevious() {
        return hasPreviousMediaItem();
    }

    /** seekToNextMediaItem(). */
    public void seekToNextItem() {
        seekToNextMediaItem();
    }

    /** seekToPreviousMediaItem(). */
    public void seekToPreviousItem() {
        seekToPreviousMediaItem();
    }
}
