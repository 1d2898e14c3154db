// Stand-in for media3's AudioBecomingNoisyManager receiver.
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public class NoisyReceiver extends BroadcastReceiver {
    public final Object manager;
    public final Handler handler;
    public final NoisyListener listener;

    public NoisyReceiver(Object manager, Handler handler, NoisyListener listener) {
        this.manager = manager;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            // Calls the listener unconditionally, unlike media3, which skips it once unregistered.
            handler.post(listener::onAudioBecomingNoisy);
        }
    }
}
