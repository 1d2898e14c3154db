// AUTO-STUB Stand-in for measurement.ReportingSink.
package measurement;

public class ReportingSink {
    public static Object report(String a0, int a1, Object a2, Object a3, Object a4) {
        return null;
    }
}
