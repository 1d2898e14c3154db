// Stand-in for ads.AdLoaderStub, part of the Google Mobile Ads SDK's internals (play-services-ads):
// just the members the code names.
package ads;

public class AdLoaderStub {
    public EmptyAdLoader delegate;
}
