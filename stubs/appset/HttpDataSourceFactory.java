// Stand-in for play-services-appset's AppSetIdClient.
package appset;

public class HttpDataSourceFactory {

    public Object requestAppSetId() {
        return null;
    }
}
