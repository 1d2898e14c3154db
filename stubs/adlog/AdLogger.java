// AUTO-STUB Stand-in for adlog.AdLogger.
package adlog;

public class AdLogger {
    public static Object warn(String a0, Object a1) {
        return null;
    }

    public static Object error(String a0, Object a1) {
        return null;
    }
}
