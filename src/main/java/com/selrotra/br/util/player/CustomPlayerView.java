/*
 * Extends media3's PlayerView with a volume overlay drawn in the controller's error-message
 * TextView. setIconVolume and setHighlight restyle that view, and hideRunnable clears both its
 * text and its icon. The counters and the brightness helper are plain state owned by the player
 * screens; nothing in this class ever changes the counters. The short-named and long-named
 * controller methods forward to the same showController, hideController or
 * isControllerFullyVisible call, so either name has the same effect.
 */
package com.selrotra.br.util.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

/**
 * The players' PlayerView. Besides media3's members it keeps the brightness gesture helper and shows
 * the volume level, with a volume icon, in the controller's message line; the players hide that text
 * again through the runnable (named hideControlsTask, hideVolumeRunnable or hideRunnable by the
 * screens) and count volume-up presses that changed nothing (volumeStepCount, volumeUpPressCount,
 * volumeCounter or volumeUpRepeats).
 */
public class CustomPlayerView extends PlayerView {
    /**
     * Held as Object and null until setBrightnessControl is called.
     */
    public Object brightnessControl;
    public int volumeStepCount;
    public int volumeUpPressCount;
    public int volumeCounter;
    public int volumeUpRepeats;
    /**
     * Passing null removes the custom message. The drawable must also be reset, because
     * setIconVolume leaves its icon in place otherwise.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setCustomErrorMessage(null);
            // If the controller layout lacks this view, only the message text is cleared.
            TextView messageView = findViewById(androidx.media3.ui.R.id.exo_error_message);
            if (messageView != null) {
                messageView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
    };
    /**
     * Both names alias the same instance. Handler.removeCallbacks matches by identity, so
     * cancelling through any of the three names cancels the same pending hide.
     */
    public final Runnable hideControlsTask = hideRunnable;
    public final Runnable hideVolumeRunnable = hideRunnable;

    public CustomPlayerView(Context context) {
        super(context);
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBrightnessControl(Object brightnessControl) {
        this.brightnessControl = brightnessControl;
    }

    /** Puts the volume-on or volume-off icon before the message text. */
    public void setIconVolume(boolean volumeOn) {
        TextView messageView = findViewById(androidx.media3.ui.R.id.exo_error_message);
        if (messageView != null) {
            // The icon goes only on the left side; the three zeros clear the top, right and bottom
            // drawables.
            messageView.setCompoundDrawablesWithIntrinsicBounds(volumeOn
                    ? androidx.media3.ui.R.drawable.media3_icon_volume_up
                    : androidx.media3.ui.R.drawable.media3_icon_volume_off, 0, 0, 0);
        }
    }

    /** Highlights the message text while the volume is boosted beyond the system maximum. */
    public void setHighlight(boolean active) {
        TextView messageView = findViewById(androidx.media3.ui.R.id.exo_error_message);
        if (messageView != null) {
            // Passing false sets white, which restores the normal look after a boost ends.
            messageView.setTextColor(active ? Color.YELLOW : Color.WHITE);
        }
    }

    /** showController(). */
    public void k() {
        showController();
    }

    /** showController(). */
    public void showControls() {
        showController();
    }

    /** showController(). */
    public void toggleControls() {
        showController();
    }

    /** hideController(). */
    public void e() {
        hideController();
    }

    /** hideController(). */
    public void hideControls() {
        hideController();
    }

    /** isControllerFullyVisible(). */
    public boolean f() {
        return isControllerFullyVisible();
    }
}
