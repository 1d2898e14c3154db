/*
 * Builds the player used by the movie and episode screens and handles their key presses.
 * buildPlayer puts an HTTP data source, a track selector set from the system caption settings, and
 * movie audio attributes into one MediaPlayer, and styleSubtitles copies the system caption style
 * onto the view. A screen calls newEnhancer and sendAudioEffectSession with true each time it
 * starts a stream, and sendAudioEffectSession with false when it is destroyed. onKeyDown is an
 * instance method because volumeStep must last between presses.
 */
package com.selrotra.br.activity.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.LoudnessEnhancer;
import android.os.Build;
import android.support.v4.media.session.w_2;
import android.view.KeyEvent;
import android.view.accessibility.CaptioningManager;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.CaptionStyleCompat;
import androidx.media3.ui.SubtitleView;

import com.selrotra.br.util.player.CustomPlayerView;

import app.playback2.MediaPlayer;
import engine.MediaPlayerBuilder;
import source.ComponentProvider;

/**
 * What the movie and episode players share with the other players: the player built the same way
 * (the agent_name user agent or a browser-like one, 30 s timeouts, text tracks as the system
 * captions ask), the subtitle style, the audio-effect session, and the keys: play/pause, 10 s
 * seeking, and the volume keys, which past the system maximum step a LoudnessEnhancer (200 mB a
 * step, up to 10 steps).
 */
final class PlayerHelper {
    /**
     * Number of boost steps above the system maximum, from 0 to 10; it is reset to 0 whenever the
     * stream volume is below the maximum.
     */
    int volumeStep;

    static MediaPlayer buildPlayer(Activity activity, w_2 settings, boolean tv) {
        // A null or blank value from settings falls back to a browser-like agent that carries the
        // device's Android release.
        String userAgent = settings.p();
        if (userAgent == null || userAgent.trim().isEmpty()) {
            userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE
                    + ") AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36 ExoPlayer";
        }
        // Both timeouts are 30,000 ms, and a redirect from http to https or back is followed.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setUserAgent(userAgent)
                .setConnectTimeoutMs(30000).setReadTimeoutMs(30000).setAllowCrossProtocolRedirects(true);
        CaptioningManager captions = (CaptioningManager) activity.getSystemService(Context.CAPTIONING_SERVICE);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(activity);
        DefaultTrackSelector.Parameters.Builder parameters = trackSelector.buildUponParameters();
        // With system captions off, text tracks flagged as default are not picked on their own, so
        // subtitles show only when chosen.
        if (!captions.isEnabled()) {
            parameters.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT);
        }
        if (captions.getLocale() != null) {
            // Takes the three-letter ISO 639-2 code, for example "por" for a Portuguese locale.
            parameters.setPreferredTextLanguage(captions.getLocale().getISO3Language());
        }
        trackSelector.setParameters(parameters);
        MediaPlayerBuilder builder = new MediaPlayerBuilder(activity,
                new ComponentProvider(3, new DefaultRenderersFactory(activity)),
                new ComponentProvider(2, new DefaultMediaSourceFactory(new DefaultDataSource.Factory(activity, http))));
        builder.trackSelectorSupplier = new ComponentProvider(1, trackSelector);
        builder.built = true;
        MediaPlayer player = new MediaPlayer(builder);
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA).build(), true);
        // Turned off only on TV devices.
        player.setHandleAudioBecomingNoisy(!tv);
        return player;
    }

    /**
     * Does nothing when the view has no subtitle view. Embedded styles are ignored, so the system
     * style always wins. The text size scales with the system font scale: a scale of 1.5 gives 1.5
     * times the default fraction.
     */
    static void styleSubtitles(Activity activity, CustomPlayerView playerView) {
        CaptioningManager captions = (CaptioningManager) activity.getSystemService(Context.CAPTIONING_SERVICE);
        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            subtitleView.setStyle(CaptionStyleCompat.createFromCaptionStyle(captions.getUserStyle()));
            subtitleView.setApplyEmbeddedStyles(false);
            subtitleView.setBottomPaddingFraction(0.05333333f);
            subtitleView.setFractionalTextSize(SubtitleView.DEFAULT_TEXT_SIZE_FRACTION * captions.getFontScale());
        }
    }

    /** Opens or closes the audio-effect control session of the player's audio session. */
    static void sendAudioEffectSession(Activity activity, MediaPlayer player, boolean open) {
        Intent intent = new Intent(open ? AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION
                : AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        // The close broadcast must carry the same session id as the open one, so it has to be sent
        // with the same player.
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, player.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, activity.getPackageName());
        if (open) {
            intent.putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MOVIE);
        }
        activity.sendBroadcast(intent);
    }

    /** A LoudnessEnhancer on the player's audio session, null where there is none. */
    static LoudnessEnhancer newEnhancer(LoudnessEnhancer previous, MediaPlayer player) {
        // The previous enhancer is released even when making the new one fails; any failure
        // returns null, and onKeyDown then skips the boost.
        try {
            if (previous != null) {
                previous.release();
            }
            return new LoudnessEnhancer(player.getAudioSessionId());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Handles a key for the player; false when the key is left to the activity (Back, and every
     * key while the controller is shown, so the remote moves through it).
     */
    boolean onKeyDown(MediaPlayer player, LoudnessEnhancer enhancer, CustomPlayerView playerView,
                      AudioManager audioManager, int keyCode, KeyEvent event, boolean controllerShown) {
        if (player == null || keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // Volume and media keys are handled even while the controller is shown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN: {
                boolean up = keyCode == KeyEvent.KEYCODE_VOLUME_UP;
                // Cancels any pending hide so the volume label stays up while the key is held; the
                // hide is posted again below and on key up.
                playerView.removeCallbacks(playerView.hideRunnable);
                int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                if (volume != max) {
                    volumeStep = 0;
                }
                // For example, with max 15 and volume 15, the first Volume Up that is not a repeat
                // moves the step from 0 to 1, shows " 16" and sets 200 mB of gain. Held Volume Up
                // repeats do not raise the step. Volume Down at the maximum with step 0 goes to
                // the else branch and lowers the system volume.
                if (volume == max && (volumeStep != 0 || up)) {
                    if (up && enhancer != null && event.getRepeatCount() == 0 && volumeStep < 10) {
                        volumeStep++;
                    } else if (!up && volumeStep > 0) {
                        volumeStep--;
                    }
                    // The boosted label has a leading space, and the system label below has a
                    // trailing space and is empty at volume 0.
                    playerView.setCustomErrorMessage(" " + (max + volumeStep));
                } else {
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
                    volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    playerView.setCustomErrorMessage(volume != 0 ? volume + " " : "");
                }
                if (enhancer != null) {
                    try {
                        // Gain is in millibels: step 10 gives 2,000 mB. The effect is on only
                        // while the step is above 0, and any error from it is logged and ignored.
                        enhancer.setTargetGain(volumeStep * 200);
                        enhancer.setEnabled(volumeStep > 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The volume icon changes at 0, and the highlight marks a boost.
                playerView.setIconVolume(volume != 0);
                playerView.setHighlight(volumeStep > 0);
                playerView.postDelayed(playerView.hideRunnable, 800);
                return true;
            }
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                player.setPlayWhenReady(true);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                player.setPlayWhenReady(false);
                return true;
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                seekBy(player, -10000L);
                return true;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                seekBy(player, 10000L);
                return true;
            default:
                break;
        }
        // While controllerShown is true, the keys below are left to the focused views.
        if (controllerShown) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_SPACE:
            case KeyEvent.KEYCODE_BUTTON_A:
            case KeyEvent.KEYCODE_BUTTON_START:
            case KeyEvent.KEYCODE_BUTTON_SELECT:
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_BUTTON_L2:
                seekBy(player, -10000L);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_BUTTON_R2:
                seekBy(player, 10000L);
                return true;
            default:
                // Any other key brings up the controller and is consumed.
                playerView.showController();
                return true;
        }
    }

    /** Seeks by offsetMs, kept between 0 and the duration. */
    static void seekBy(MediaPlayer player, long offsetMs) {
        long duration = player.getDuration();
        long target = Math.max(0L, player.getCurrentPosition() + offsetMs);
        player.seekTo(duration == C.TIME_UNSET ? target : Math.min(target, duration));
    }
}
