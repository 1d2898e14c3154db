// AUTO-STUB Stand-in for ads.AdLoadListener.
package ads;

public class AdLoadListener {
    public Object onAdFailedToLoad(int a0) {
        return null;
    }
}
