// Stand-in for adlog.AdLogger, part of the Google Mobile Ads SDK's logger (play-services-ads): just
// the members the code names.
package adlog;

public class AdLogger {
    public static Object warn(String a0, Object a1) {
        return null;
    }

    public static Object error(String a0, Object a1) {
        return null;
    }
}
