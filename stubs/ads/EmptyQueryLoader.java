// Stand-in for ads.EmptyQueryLoader, part of the Google Mobile Ads SDK's internals
// (play-services-ads): just the members the code names.
package ads;

public class EmptyQueryLoader {
    public com.google.android.gms.internal.ads.x9_2 callback;
}
