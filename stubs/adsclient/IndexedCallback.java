// Stand-in for an R8-merged callback of the Google Ads SDK (play-services-ads), kind picked by the int.
package adsclient;

public final class IndexedCallback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
