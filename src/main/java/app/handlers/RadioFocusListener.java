/*
 * Pauses radio playback when the app loses audio focus, either briefly or for good.
 */
package app.handlers;

import android.media.AudioManager;

import com.selrotra.br.activity.RadioActivity;

public final class RadioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final RadioActivity activity;

    public RadioFocusListener(RadioActivity activity) {
        this.activity = activity;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        RadioActivity radioActivity = this.activity;
        // Only react to transient (-2) or permanent (-1) focus loss
        if (i != -2 && i != -1) {
            // Focus gains and duckable losses such as -3 return here and leave playback running.
            return;
        }
        try {
            // playbackSession is a static on RadioActivity, not per instance; any exception from
            // checking or pausing is only logged.
            if (RadioActivity.playbackSession.isPlaying()) {
                radioActivity.pausePlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
