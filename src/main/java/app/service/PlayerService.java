/*
 * onBind returns null, so binding gives clients no interface; onTimeout ends the service through
 * stopSelf.
 */
package app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background player service's side of the watch-time countdown: when the time is up the
 * service stops.
 */
public class PlayerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTimeout() {
        stopSelf();
    }
}
