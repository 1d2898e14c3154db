// Stand-in for Google Mobile Ads' AdRequest (built from AdRequest.Builder): the ad SDK is not
// here, so the request carries nothing.
package adload;

public class AdRequestData {

    public AdRequestData(Object builder) {
    }
}
