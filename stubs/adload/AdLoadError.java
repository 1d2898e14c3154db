// Stand-in for Google Mobile Ads' LoadAdError: the error an ad load fails with.
package adload;

public class AdLoadError {
    /** AdRequest.ERROR_CODE_NO_FILL */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
