// Stand-in for reporting.Digests, part of the measurement SDK's reporting internals: just the
// members the code names.
package reporting;

public class Digests {
    public static String digest(String a0, String a1) {
        return null;
    }
}
