// Stand-in for ads.AdLoadListener, part of the Google Mobile Ads SDK's internals
// (play-services-ads): just the members the code names.
package ads;

public class AdLoadListener {
    public void onAdFailedToLoad(int errorCode) throws android.os.RemoteException {
    }
}
