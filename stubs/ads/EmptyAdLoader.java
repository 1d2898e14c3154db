// Stand-in for ads.EmptyAdLoader, part of the Google Mobile Ads SDK's internals
// (play-services-ads): just the members the code names.
package ads;

public class EmptyAdLoader {
    public AdLoadListener listener;
}
