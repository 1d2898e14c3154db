// AUTO-STUB Stand-in for reporting.Digests.
package reporting;

public class Digests {
    public static String digest(String a0, String a1) {
        return null;
    }
}
