// AUTO-STUB Stand-in for ads.AdLoaderStub.
package ads;

public class AdLoaderStub {
    public static Object delegate;
}
