// Stand-in for the Google Ads SDK's remote interstitial binder (play-services-ads).
package app.adclient;

import android.os.RemoteException;

public class RemoteContentHost {
    public ContentCallbackAdapter callback;

    public void setContentCallback(ContentCallbackAdapter callback) throws RemoteException {
        this.callback = callback;
    }
}
